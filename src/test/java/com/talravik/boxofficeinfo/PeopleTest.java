/*
 * Robolectric tests of the popular-people section and the person details screen. openPeople
 * switches the home menu to position 2 and waits for the people grid in rv_movies. openPerson taps
 * a person, follows into PersonDetailActivity and waits for each of its three tab fragments to
 * show a row, and tab finds a tab's list by fragment class. The tests cover grid paging, the
 * person's facts, credits kept free of repeats across tab switches and rebuilt views, credit taps,
 * and viewing and downloading a profile image under the storage permission.
 */
package com.talravik.boxofficeinfo;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.talravik.boxofficeinfo.activity.HomeActivity;
import com.talravik.boxofficeinfo.activity.MovieDetailsActivity;
import com.talravik.boxofficeinfo.activity.PersonDetailActivity;
import com.talravik.boxofficeinfo.activity.TvShowsDetailsActivity;
import com.talravik.boxofficeinfo.activity.WebViewActivity;
import com.talravik.boxofficeinfo.fragments.Imagesfragment;
import com.talravik.boxofficeinfo.fragments.PersonMoviesFragment;
import com.talravik.boxofficeinfo.fragments.PersonatvShowsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PeopleTest extends ScreenTestSupport {

    private static HomeActivity openPeople() throws Exception {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        clickRow((RecyclerView) home.findViewById(R.id.rv_sliding), 2);
        waitForRows((RecyclerView) home.findViewById(R.id.rv_movies), 5);
        return home;
    }

    private static PersonDetailActivity openPerson(int position) throws Exception {
        HomeActivity home = openPeople();
        clickRow((RecyclerView) home.findViewById(R.id.rv_movies), position);
        PersonDetailActivity person = follow(home, PersonDetailActivity.class);
        waitForRows(tab(person, PersonMoviesFragment.class), 1);
        waitForRows(tab(person, PersonatvShowsFragment.class), 1);
        waitForRows(tab(person, Imagesfragment.class), 1);
        settle();
        return person;
    }

    private static RecyclerView tab(PersonDetailActivity person, Class<? extends Fragment> type) {
        // This searches the fragments the manager holds, not the tab positions, and returns the
        // rv_discover list of the first fragment of that class. The AssertionError reports a class
        // that was never added.
        for (Fragment fragment : person.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.rv_discover);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void theGridShowsPopularPeoplePageByPage() throws Exception {
        HomeActivity home = openPeople();
        RecyclerView grid = home.findViewById(R.id.rv_movies);
        // A grid row joins the name with the known-for titles, each followed by a comma, the last
        // one included.
        assertEquals(Arrays.asList("Mara Lindqvist | Iron Harbor,Last Signal,Storm Line,", "Theo Okafor | Iron Harbor,Last Signal,Red Meridian,"),
                rowTexts(grid).subList(0, 2));

        scrollToEnd(grid);
        waitForRows(grid, 8);
        // Scrolling brings a second page, eight rows in all. The last is Oskar Brandt, with no
        // titles listed.
        assertEquals("Oskar Brandt", rowTexts(grid).get(7));
    }

    @Test
    public void aPersonShowsDetailsAndEachCreditOnceThroughTheTabs() throws Exception {
        PersonDetailActivity person = openPerson(0);
        assertEquals("Mara Lindqvist", ((TextView) person.findViewById(R.id.tv_tittle)).getText().toString());
        assertEquals("1984-03-02", ((TextView) person.findViewById(R.id.tv_birthday)).getText().toString());
        assertEquals("Uppsala, Sweden", ((TextView) person.findViewById(R.id.tv_place)).getText().toString());
        assertEquals("Mara Lindqvist is a Swedish actor known for action roles.", ((TextView) person.findViewById(R.id.tv_biography)).getText().toString());

        TabLayout tabs = person.findViewById(R.id.tablayout);
        // The tabs are visited out of order, with tabs 2 and 0 twice each, so the counts below
        // check that revisits add no repeated entries.
        for (int position : new int[]{2, 1, 0, 2, 0}) {
            tabs.getTabAt(position).select();
            settle();
        }
        // Views made again, as a pager does with the pages it leaves, list each credit once.
        for (Fragment fragment : person.getSupportFragmentManager().getFragments()) {
            remakeView(fragment);
        }
        // Eight movie credits and two images remain after every revisit and rebuild.
        assertEquals(8, tab(person, PersonMoviesFragment.class).getAdapter().getItemCount());
        assertEquals("Iron Harbor | Captain Ada Voss", rowTexts(tab(person, PersonMoviesFragment.class)).get(0));
        // The four TV credits appear once each.
        assertEquals(Arrays.asList("The Outpost Files | Role 3", "Family Dinner | Role 2", "Blade Coast | Role 1", "Small Town Mysteries | Role 3"),
                rowTexts(tab(person, PersonatvShowsFragment.class)));
        assertEquals(2, tab(person, Imagesfragment.class).getAdapter().getItemCount());
    }

    @Test
    public void aCreditTapOpensTheMovieOrTheShow() throws Exception {
        PersonDetailActivity person = openPerson(0);
        // Row 1 of the movie credits is movie 102.
        clickRow(tab(person, PersonMoviesFragment.class), 1);
        Intent movie = nextStarted(person);
        assertEquals(MovieDetailsActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("102", movie.getStringExtra("movie"));

        TabLayout tabs = person.findViewById(R.id.tablayout);
        // The TV tab is selected and settled before its list is tapped.
        tabs.getTabAt(1).select();
        settle();
        clickRow(tab(person, PersonatvShowsFragment.class), 0);
        Intent show = nextStarted(person);
        assertEquals(TvShowsDetailsActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("202", show.getStringExtra("movie"));
    }

    @Test
    public void anImageOpensFullSizeAndDownloadsWithThePermission() throws Exception {
        PersonDetailActivity person = openPerson(0);
        ((TabLayout) person.findViewById(R.id.tablayout)).getTabAt(2).select();
        settle();
        // The image at position 1 opens at the w500 size of its file.
        clickRow(tab(person, Imagesfragment.class), 1);
        Intent image = nextStarted(person);
        assertEquals(WebViewActivity.class.getName(), image.getComponent().getClassName());
        // The viewer is built from the captured Intent. setup() takes it through create, start and
        // resume, so its WebView has loaded the URL.
        ActivityController<WebViewActivity> viewing = Robolectric.buildActivity(WebViewActivity.class, image).setup();
        WebViewActivity viewer = viewing.get();
        String url = "https://image.tmdb.org/t/p/w500/person1_b.jpg";
        assertEquals(url, shadowOf((WebView) viewer.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.iv_download).getVisibility());

        // Denied: nothing is queued and the user is told.
        click(viewer, R.id.iv_download);
        // The permission result is delivered by hand with request code 12. The denied toast shows
        // that the viewer's refusal branch ran.
        viewer.onRequestPermissionsResult(12, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(viewer.getString(R.string.s_denied), ShadowToast.getTextOfLatestToast());
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(downloads).getRequestCount());

        // Once the permission is granted, a tap queues the download at once, with the image URL as
        // the request URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(viewer, R.id.iv_download);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(url, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        // Downloads share one completion receiver, which leaves with the screen.
        click(viewer, R.id.iv_download);
        assertEquals(2, shadowOf(downloads).getRequestCount());
        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(complete).size());
        // pause, stop and destroy take the viewer through its teardown in lifecycle order. After
        // that, no receiver for the completion action remains.
        viewing.pause().stop().destroy();
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(complete).size());
    }
}
