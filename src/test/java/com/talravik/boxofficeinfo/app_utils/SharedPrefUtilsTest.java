/*
 * Checks that SharedPrefUtils' static int, string and boolean accessors and its instance long
 * accessors write to and read from one preferences file, named by APP_PREF. It also checks that
 * removing a key drops only that key and that clearing drops every key.
 */
package com.talravik.boxofficeinfo.app_utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void whatOneCallStoresTheOthersReadBackFromTheOneFile() {
        SharedPrefUtils.setSharedPrefIntData(context, SharedPrefUtils.PRMOTION_COUNT, 3);
        SharedPrefUtils.setSharedPreStringData(context, SharedPrefUtils.USER_NAME, "mara");
        SharedPrefUtils.setSharedPrefBooleanData(context, SharedPrefUtils.IS_LOGIN, true);
        // 5000000000 is above the int maximum of 2,147,483,647, so reading it back whole shows the
        // value is kept as a long.
        SharedPrefUtils.getInstance().setSharedPrefLongData(context, SharedPrefUtils.USER_ID, 5000000000L);

        assertEquals(3, SharedPrefUtils.getSharedPrefIntData(context, SharedPrefUtils.PRMOTION_COUNT));
        assertEquals("mara", SharedPrefUtils.getSharedPrefStringData(context, SharedPrefUtils.USER_NAME));
        assertTrue(SharedPrefUtils.getSharedPrefBooleanData(context, SharedPrefUtils.IS_LOGIN));
        assertEquals(5000000000L, SharedPrefUtils.getInstance().getSharedPrefLongData(context, SharedPrefUtils.USER_ID));
        // Reading the file directly shows that USER_NAME is stored under the key "user_name" in
        // the private file named by APP_PREF.
        assertEquals("mara", context.getSharedPreferences(SharedPrefUtils.APP_PREF, Context.MODE_PRIVATE).getString("user_name", null));
    }

    @Test
    public void removeDropsOneKeyAndClearDropsAll() {
        SharedPrefUtils.setSharedPreStringData(context, SharedPrefUtils.EMAIL, "a@b.c");
        SharedPrefUtils.setSharedPrefBooleanData(context, SharedPrefUtils.IS_FB_LOGIN, true);

        SharedPrefUtils.getInstance().removeSharedPreferenceKey(context, SharedPrefUtils.EMAIL);
        // A removed string reads back as the empty string, not null, and the other key keeps its
        // value.
        assertEquals("", SharedPrefUtils.getSharedPrefStringData(context, SharedPrefUtils.EMAIL));
        assertTrue(SharedPrefUtils.getSharedPrefBooleanData(context, SharedPrefUtils.IS_FB_LOGIN));

        SharedPrefUtils.getInstance().clearPrefrence(context);
        // After clearing, the boolean reads false, the value given for a key that is absent.
        assertFalse(SharedPrefUtils.getSharedPrefBooleanData(context, SharedPrefUtils.IS_FB_LOGIN));
    }
}
