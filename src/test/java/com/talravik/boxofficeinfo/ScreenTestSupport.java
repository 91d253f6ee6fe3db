package com.talravik.boxofficeinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talravik.boxofficeinfo.api_interface.MyRetrofit;
import com.talravik.boxofficeinfo.app_utils.AppConstants;
import com.talravik.boxofficeinfo.stubs.MovieApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import retrofit2.Retrofit;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts screens as a user reaches them, against the API stand-in, and waits for their answers.
 */
public abstract class ScreenTestSupport {

    private static Retrofit workingApi;

    @Before
    public void pointAppAtStandIn() throws Exception {
        AppConstants.BASE_URL = MovieApiStandIn.start();
        AppConstants.TRAILER = false;
        setOnline(true);
    }

    @After
    public void tearDownGlide() throws Exception {
        // Glide is a process-wide singleton; a load still queued could stall the next test.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    @After
    public void restoreApi() throws Exception {
        apiDown(false);
    }

    /**
     * With true, the app's requests go to a closed port on this machine and fail, as on a network
     * error while connected; with false they reach the API stand-in again.
     */
    protected static void apiDown(boolean down) throws Exception {
        Field retrofit = MyRetrofit.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        if (down && workingApi == null) {
            workingApi = MyRetrofit.getInstance().getRetrofitInstance();
            ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
            closed.close();
            retrofit.set(null, workingApi.newBuilder().baseUrl("http://127.0.0.1:" + closed.getLocalPort() + "/3/").build());
        } else if (!down && workingApi != null) {
            retrofit.set(null, workingApi);
            workingApi = null;
        }
    }

    /**
     * Destroys the fragment's view and makes it again, as a pager does with a page it leaves; what
     * is due meanwhile runs while it has no view.
     */
    protected static void remakeView(Fragment fragment) throws Exception {
        FragmentManager manager = fragment.getFragmentManager();
        manager.beginTransaction().detach(fragment).commitNow();
        settle();
        manager.beginTransaction().attach(fragment).commitNow();
        settle();
    }

    protected static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Launches the activity that `from` started last, with the intent it was started with.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
        Intent intent = nextStarted(from);
        assertNotNull("nothing was started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return launch(expected, intent);
    }

    protected static Intent nextStarted(Activity from) {
        idle();
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Runs what is due on the main looper, one frame on.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    protected static void waitForRows(final RecyclerView list, final int rows) throws Exception {
        waitFor(rows + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() >= rows;
            }
        });
    }

    /**
     * Lets every pending answer arrive: the looper is run until nothing came for a short while.
     */
    protected static void settle() throws Exception {
        for (int i = 0; i < 15; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    /**
     * The texts of each of the list's items, bound in a fresh row, joined by " | ".
     */
    @SuppressWarnings("unchecked")
    protected static List<String> rowTexts(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            rows.add(texts(holder.itemView));
        }
        return rows;
    }

    /**
     * The texts a row shows, joined by " | ".
     */
    protected static String texts(View row) {
        List<String> texts = new ArrayList<>();
        collectTexts(row, texts, false);
        return android.text.TextUtils.join(" | ", texts);
    }

    /**
     * The first text of each item: a movie list's titles.
     */
    protected static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (String row : rowTexts(list)) {
            titles.add(row.split(" \\| ")[0]);
        }
        return titles;
    }

    /**
     * Taps the row the list shows at that position.
     */
    protected static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Scrolls the list to its end, as a user's swipe does; its scroll listener then pages.
     */
    protected static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        list.scrollBy(0, 1);
        idle();
    }

    /**
     * Each shown TextView's text below the view, in layout order.
     */
    protected static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts, true);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts, boolean shownOnly) {
        if (view.getVisibility() != View.VISIBLE || (shownOnly && !view.isShown())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts, shownOnly);
            }
        }
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }
}
