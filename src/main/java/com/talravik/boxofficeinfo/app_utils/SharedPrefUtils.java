/*
 * Wraps one private SharedPreferences file for reading and writing int, string, long and boolean
 * values by key, along with key names for user, notification and login data. The int, string and
 * boolean accessors are static, while the long, clear and remove operations are instance methods
 * reached through the lazily created singleton from getInstance(). Every write goes through an
 * editor committed with apply(), so the change is visible in memory at once and saved to disk in
 * the background.
 */
package com.talravik.boxofficeinfo.app_utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefUtils {

    /**
     * Every accessor opens this same preferences file, so all keys below share one namespace and
     * clearPrefrence wipes them together.
     */
    public static final String    APP_PREF = "qhueapp";


    // user object
    public static final String    USER_NAME    = "user_name";
    public static final String    FULL_NAME = "full_name";
    public static final String    EMAIL        = "email";
    public static final String    IMAGE_URL        = "user_image";
    public static final String    CURRENT_ROOM_ID        = "roomId";
    public static final String    ACCESS_KEY        = "access-key";
    public static final String    CELEB_POST_USER_ID        = "celeb_user_id";
    public static final String    USER_TYPE        = "user_type";
    public static final String    SUPER_LIKES        = "super_lkes";
    public static final String    DESCRIPTION        = "description";
    public static final String    USER_ID        = "user_id";

    public static final String    DEVICE_TOKEN        = "device_token";
    public static final String    PRMOTION_COUNT        = "prmotion_count";
    public static final String    NOTIF_TYPE1        = "notif_type1";
    public static final String    NOTIF_TYPE2        = "notif_type2";

    public static final String    NOTIF_TYPE3        = "notif_type3";
    public static final String    NOTIF_TYPE4        = "notif_type4";
    public static final String    NOTIF_TYPE5        = "notif_type5";
    public static final String    NOTIF_TYPE6        = "notif_type6";
    public static final String    NOTIF_TYPE7        = "notif_type7";
    public static final String    NOTIF_TYPE8        = "notif_type8";
    public static final String    NOTIF_TYPE9        = "notif_type9";
    public static final String    NOTIF_TYPE10        = "notif_type10";
    public static final String    NOTIF_TYPE11        = "notif_type11";
    public static final String    NOTIF_TYPE12        = "notif_type12";
    public static final String    NOTIF_TYPE13        = "notif_type13";
    public static final String    NOTIF_TYPE14        = "notif_type14";
    public static final String    NOTIF_TYPE15        = "notif_type15";
    public static final String    NOTIF_TYPE16        = "notif_type16";
    public static final String    NOTIF_TYPE17        = "notif_type17";
    public static final String    NOTIF_TYPE18        = "notif_type18";
    public static final String    NOTIF_TYPE19        = "notif_type19";
    public static final String    NOTIF_TYPE20        = "notif_type20";
    public static final String    NOTIF_TYPE21        = "notif_type21";
    public static final String    NOTIF_TYPE22        = "notif_type22";
    public static final String    NOTIF_TYPE23        = "notif_type23";

    // login status
    public static final String    IS_LOGIN       = "is_login";
    public static final String    IS_FB_LOGIN       = "is_fb_login";


    // custom singleton object
    private static SharedPrefUtils sharedPrefUtils;


    private SharedPrefUtils() {
    }

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call. It holds no state and only gives access to the instance methods.
     */
    public static SharedPrefUtils getInstance() {
        if (sharedPrefUtils == null) {
            sharedPrefUtils = new SharedPrefUtils();
        }
        return sharedPrefUtils;
    }

    /**
     * Returns 0 when the key is absent, so a stored 0 and a missing key read the same.
     */
    public static int getSharedPrefIntData(final Context context,
                                           final String key) {
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE)
                .getInt(key, 0);
    }

    /**
     * apply() updates the in-memory copy immediately and writes to disk asynchronously, without
     * reporting failure.
     */
    public static void setSharedPrefIntData(final Context context,
                                            final String key, final int value) {
        final SharedPreferences.Editor editor = context
                .getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Returns an empty string, not null, when the key is absent.
     */
    public static String getSharedPrefStringData(final Context context,
                                                 final String key) {
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE)
                .getString(key, "");
    }

    /**
     * Reading this key later with the int getter would throw ClassCastException, because
     * SharedPreferences keeps the stored type.
     */
    public static void setSharedPreStringData(final Context context,
                                              final String key, final String value) {
        final SharedPreferences.Editor editor = context
                .getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Unlike the int and string getters, this is an instance method, so call it through
     * getInstance(). Returns 0 when the key is absent.
     */
    public long getSharedPrefLongData(final Context context, final String key) {
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE)
                .getLong(key, 0);
    }

    public void setSharedPrefLongData(final Context context,
                                             final String key, long value) {
        final SharedPreferences.Editor editor = context
                .getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.apply();
    }


    /**
     * Removes every key in the file, including login status, so later boolean reads return false
     * and string reads return an empty string.
     */
    public void clearPrefrence(Context context){
        context.getSharedPreferences(APP_PREF,Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Drops only the given key; its next read falls back to the getter's default.
     */
    public void removeSharedPreferenceKey(Context context,String key){
        context.getSharedPreferences(APP_PREF,Context.MODE_PRIVATE).edit().remove(key).apply();
    }


    /**
     * Returns false when the key is absent, so IS_LOGIN reads false until something stores true.
     */
    public static boolean getSharedPrefBooleanData(
            final Context context, final String key) {
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE)
                .getBoolean(key, false);
    }


    public static void setSharedPrefBooleanData(final Context context,
                                                final String key, final boolean value) {
        final SharedPreferences.Editor editor = context
                .getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }




}
