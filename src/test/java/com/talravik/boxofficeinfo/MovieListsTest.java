/*
 * Robolectric tests of the full movie list screens opened from the home screen's see-more links.
 * seeMore waits for the home rows, taps the given link and follows into the started screen. Its
 * type bound makes TopRatedMoviesActivity and PopularMoviesActivity subclasses of
 * UpComingMoviesActivity, so all of them share rv_movies, tv_tittle, iv_search and iv_back. The
 * tests check titles, row order, paging on scroll, and where row, search and back taps lead.
 */
package com.talravik.boxofficeinfo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talravik.boxofficeinfo.activity.HomeActivity;
import com.talravik.boxofficeinfo.activity.MovieDetailsActivity;
import com.talravik.boxofficeinfo.activity.PopularMoviesActivity;
import com.talravik.boxofficeinfo.activity.SearchActivity;
import com.talravik.boxofficeinfo.activity.TopRatedMoviesActivity;
import com.talravik.boxofficeinfo.activity.UpComingMoviesActivity;
import com.talravik.boxofficeinfo.app_utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MovieListsTest extends ScreenTestSupport {

    private <T extends UpComingMoviesActivity> T seeMore(int link, Class<T> screen) throws Exception {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        // The popular home row is awaited before the link tap, so the home screen has finished its
        // first load.
        waitForRows((RecyclerView) home.findViewById(R.id.rv_popular), 5);
        click(home, link);
        return follow(home, screen);
    }

    @Test
    public void upcomingListsThePagesInDateOrderAsTheListScrolls() throws Exception {
        UpComingMoviesActivity upcoming = seeMore(R.id.tv_seemore_upcoming, UpComingMoviesActivity.class);
        RecyclerView list = upcoming.findViewById(R.id.rv_movies);
        assertEquals("Upcoming Movies", ((TextView) upcoming.findViewById(R.id.tv_tittle)).getText().toString());
        waitForRows(list, 5);

        // Scrolling to the end brings a further page, taking the list from five rows to six, still
        // in release-date order.
        scrollToEnd(list);
        waitForRows(list, 6);
        settle();
        assertEquals(Arrays.asList("Orbit of Salt", "Copper Crown", "Deep Current", "Laughing Stock", "Winter Embassy", "Silver Run"), titles(list));
        // A list row joins the title, the release date and the description.
        assertEquals("Orbit of Salt | 2026-07-03 | Orbit of Salt: a story told in 2026.", rowTexts(list).get(0));
    }

    @Test
    public void nowPlayingIsOnePageThatScrollingDoesNotExtend() throws Exception {
        UpComingMoviesActivity nowPlaying = seeMore(R.id.tv_seemore_nowplaying, UpComingMoviesActivity.class);
        RecyclerView list = nowPlaying.findViewById(R.id.rv_movies);
        assertEquals("Now Playing Movies", ((TextView) nowPlaying.findViewById(R.id.tv_tittle)).getText().toString());
        waitForRows(list, 3);

        // After the scroll the list still holds the same three titles, so no second page is added.
        scrollToEnd(list);
        settle();
        assertEquals(Arrays.asList("The Long Fall", "Rocket Summer", "Quiet Tides"), titles(list));
    }

    @Test
    public void topRatedAndPopularListTheirMoviesInOrder() throws Exception {
        TopRatedMoviesActivity topRated = seeMore(R.id.tv_seemore_toprated, TopRatedMoviesActivity.class);
        RecyclerView list = topRated.findViewById(R.id.rv_movies);
        waitForRows(list, 5);
        assertEquals("Top Rated Movies", ((TextView) topRated.findViewById(R.id.tv_tittle)).getText().toString());
        assertEquals(Arrays.asList("Quiet Tides", "Paper Birds", "Iron Harbor", "Red Meridian", "The Long Fall"), titles(list).subList(0, 5));

        // A second home launch in the same test reaches the popular list. The top-rated screen
        // opened earlier is left as it is.
        PopularMoviesActivity popular = seeMore(R.id.tv_seemore_popular, PopularMoviesActivity.class);
        list = popular.findViewById(R.id.rv_movies);
        waitForRows(list, 5);
        assertEquals("Popular Movies", ((TextView) popular.findViewById(R.id.tv_tittle)).getText().toString());
        assertEquals(Arrays.asList("Iron Harbor", "Last Signal", "The Long Fall", "Rocket Summer", "Red Meridian"), titles(list).subList(0, 5));
    }

    @Test
    public void aListRowOpensTheMovieAndTheBarSearchesOrGoesBack() throws Exception {
        PopularMoviesActivity popular = seeMore(R.id.tv_seemore_popular, PopularMoviesActivity.class);
        RecyclerView list = popular.findViewById(R.id.rv_movies);
        waitForRows(list, 5);

        // Row 0 of the popular list is Iron Harbor, id 101, which the details Intent must carry.
        clickRow(list, 0);
        Intent details = nextStarted(popular);
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("101", details.getStringExtra("movie"));
        assertEquals("Iron Harbor", details.getStringExtra(AppConstants.MOVIE_NAME));

        click(popular, R.id.iv_search);
        Intent search = nextStarted(popular);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getBooleanExtra(AppConstants.MOVIES, false));

        // The back icon finishes the list screen rather than starting another one.
        click(popular, R.id.iv_back);
        assertTrue(popular.isFinishing());
    }
}
