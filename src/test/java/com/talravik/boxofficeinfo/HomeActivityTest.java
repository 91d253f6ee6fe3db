/*
 * Robolectric tests of the home screen. Each test launches HomeActivity with an empty Intent
 * through the ScreenTestSupport helpers, drives its views, and checks what is shown or which
 * Intent it starts. The tests cover the four movie rows, a row tap opening movie details, the
 * sliding menu swapping the fragment and title, the search icon's extra for each section, and the
 * no-internet view with its try-again button. Connectivity is switched with setOnline before a
 * launch or tap, so the order of those calls decides which branch the screen takes.
 */
package com.talravik.boxofficeinfo;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talravik.boxofficeinfo.activity.HomeActivity;
import com.talravik.boxofficeinfo.activity.MovieDetailsActivity;
import com.talravik.boxofficeinfo.activity.SearchActivity;
import com.talravik.boxofficeinfo.app_utils.AppConstants;
import com.talravik.boxofficeinfo.fragments.DiscoverFragment;
import com.talravik.boxofficeinfo.fragments.HomeFragment;
import com.talravik.boxofficeinfo.fragments.PeopleFragment;
import com.talravik.boxofficeinfo.fragments.PrivacyPolicyFrgament;
import com.talravik.boxofficeinfo.fragments.TvShowsFargment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends ScreenTestSupport {

    @Test
    public void homeRowsShowTheStandInsMovieLists() throws Exception {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        RecyclerView popular = home.findViewById(R.id.rv_popular);
        RecyclerView topRated = home.findViewById(R.id.rv_toprated);
        RecyclerView upcoming = home.findViewById(R.id.rv_upcoming);
        RecyclerView nowPlaying = home.findViewById(R.id.rv_nowplaying);
        // Popular, top rated and upcoming are checked only on their first three entries, so five
        // rows each is enough. Now playing is compared as a whole list, which makes its three rows
        // the full count.
        waitForRows(popular, 5);
        waitForRows(topRated, 5);
        waitForRows(upcoming, 5);
        waitForRows(nowPlaying, 3);

        // Row texts read "count | title". Counts of a thousand or more appear in K form, such as
        // 15.4K, and smaller ones as plain numbers, such as 540.
        assertEquals(Arrays.asList("15.4K | Iron Harbor", "8.2K | Last Signal", "540 | The Long Fall"), rowTexts(popular).subList(0, 3));
        // Iron Harbor shows the same 15.4K here as in the popular row, so the count follows the
        // movie and not the list it appears in.
        assertEquals(Arrays.asList("1.2K | Quiet Tides", "3.6K | Paper Birds", "15.4K | Iron Harbor"), rowTexts(topRated).subList(0, 3));
        // Unreleased movies have no votes, and their rows show no count.
        assertEquals(Arrays.asList("Orbit of Salt", "Copper Crown", "Deep Current"), rowTexts(upcoming).subList(0, 3));
        assertEquals(Arrays.asList("540 | The Long Fall", "860 | Rocket Summer", "1.2K | Quiet Tides"), rowTexts(nowPlaying));
    }

    @Test
    public void aMovieTapOpensItsDetails() throws Exception {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        RecyclerView popular = home.findViewById(R.id.rv_popular);
        waitForRows(popular, 5);

        // Position 1 of the popular row is Last Signal, by the order asserted in the first test,
        // so the extras below carry its id 102 and its backdrop path.
        clickRow(popular, 1);

        // Only the started Intent and its extras are checked here. The details screen itself is
        // tested in MovieDetailsTest.
        Intent details = nextStarted(home);
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("102", details.getStringExtra("movie"));
        assertEquals("Last Signal", details.getStringExtra(AppConstants.MOVIE_NAME));
        assertEquals("/movie102_backdrop.jpg", details.getStringExtra("url"));
    }

    @Test
    public void theMenuShowsEachSection() throws Exception {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        RecyclerView menu = home.findViewById(R.id.rv_sliding);
        // The sections and titles lists run in parallel: index i of each matches the menu row at
        // position i.
        List<Class<? extends Fragment>> sections = Arrays.asList(HomeFragment.class, TvShowsFargment.class,
                PeopleFragment.class, DiscoverFragment.class, PrivacyPolicyFrgament.class);
        List<String> titles = Arrays.asList("Home", "TvShows", "Popular People", "Discover", "Privacy policy");
        assertEquals(titles, rowTexts(menu));

        // Walking backwards ends on Home at position 0, so the check after the loop sees the home
        // fragment. Each pass taps iv_menu before the row, the order a user takes.
        for (int position = sections.size() - 1; position >= 0; position--) {
            click(home, R.id.iv_menu);
            clickRow(menu, position);
            settle();
            // The container is read only after settle, so the check sees the fragment that the row
            // tap switched to, and the title bar must match that section's title.
            assertTrue(sections.get(position).isInstance(home.getSupportFragmentManager().findFragmentById(R.id.container)));
            assertEquals(titles.get(position), ((TextView) home.findViewById(R.id.tv_tittle)).getText().toString());
        }
        // The loop leaves Home showing, whose content includes the Popular Movies heading.
        assertTrue(shownTexts(home.findViewById(R.id.container)).contains("Popular Movies"));
    }

    @Test
    public void theSearchIconSearchesTheShownSection() throws Exception {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        RecyclerView menu = home.findViewById(R.id.rv_sliding);
        // The first three menu positions are movies, TV shows and people, so kinds[position] is
        // the boolean extra SearchActivity must receive for that section.
        String[] kinds = {AppConstants.MOVIES, AppConstants.TVSHOWS, AppConstants.PEOPLE};
        for (int position = 0; position < kinds.length; position++) {
            clickRow(menu, position);
            click(home, R.id.iv_search);
            Intent search = nextStarted(home);
            assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
            assertTrue(search.getBooleanExtra(kinds[position], false));
        }
        // Position 4 is Privacy policy, which hides the search icon instead of starting a search.
        clickRow(menu, 4);
        assertEquals(View.GONE, home.findViewById(R.id.iv_search).getVisibility());
    }

    @Test
    public void offlineShowsTheNoInternetViewAndTryAgainFillsTheRows() throws Exception {
        // Going offline before launch makes the first load fail, so the no-internet view shows and
        // the popular row stays empty.
        setOnline(false);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        settle();
        RecyclerView popular = home.findViewById(R.id.rv_popular);
        assertTrue(home.findViewById(R.id.view_internet).isShown());
        assertEquals(0, popular.getAdapter().getItemCount());

        // A try-again tap while still offline keeps the view up. Only after going online does the
        // same tap fill the row and hide the view.
        click(home, R.id.tv_try_again);
        assertTrue(home.findViewById(R.id.view_internet).isShown());

        setOnline(true);
        click(home, R.id.tv_try_again);

        waitForRows(popular, 5);
        assertFalse(home.findViewById(R.id.view_internet).isShown());
    }

    @Test
    public void tryAgainRetriesTheShownSection() throws Exception {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        RecyclerView menu = home.findViewById(R.id.rv_sliding);
        // Each pair holds a menu position and the list that section fills: TV shows at position 1
        // uses rv_popular, and people at position 2 uses rv_movies.
        int[][] sections = {{1, R.id.rv_popular}, {2, R.id.rv_movies}};
        for (int[] section : sections) {
            // Going offline just before switching makes the new section's first load fail. Try
            // again must then retry that section's request, not the home rows.
            setOnline(false);
            clickRow(menu, section[0]);
            settle();
            assertTrue(home.findViewById(R.id.view_internet).isShown());
            setOnline(true);
            click(home, R.id.tv_try_again);
            waitForRows((RecyclerView) home.findViewById(section[1]), 5);
            assertFalse(home.findViewById(R.id.view_internet).isShown());
        }
    }
}
