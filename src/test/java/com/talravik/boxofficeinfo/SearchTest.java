package com.talravik.boxofficeinfo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.talravik.boxofficeinfo.activity.HomeActivity;
import com.talravik.boxofficeinfo.activity.MovieDetailsActivity;
import com.talravik.boxofficeinfo.activity.SearchActivity;
import com.talravik.boxofficeinfo.activity.UpComingMoviesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends ScreenTestSupport {

    private static void search(SearchActivity screen, String query) throws Exception {
        EditText field = screen.findViewById(R.id.et_search);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /**
     * The section is picked by its position in the home screen's sliding strip: the tests below
     * expect 1 to give the TV search and 2 the people search. follow() fails unless SearchActivity
     * was the activity started last.
     */
    private static SearchActivity fromHomeSection(int section) throws Exception {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        clickRow((RecyclerView) home.findViewById(R.id.rv_sliding), section);
        click(home, R.id.iv_search);
        return follow(home, SearchActivity.class);
    }

    @Test
    public void moviesAreSearchedFromTheUpcomingList() throws Exception {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        click(home, R.id.tv_seemore_upcoming);
        UpComingMoviesActivity upcoming = follow(home, UpComingMoviesActivity.class);
        click(upcoming, R.id.iv_search);
        SearchActivity screen = follow(upcoming, SearchActivity.class);
        RecyclerView results = screen.findViewById(R.id.rv_search);
        // Coming from the upcoming list, the search kind is movies, as the title shows.
        assertEquals("Search Movies", ((TextView) screen.findViewById(R.id.tv_tittle)).getText().toString());

        // An empty field sends nothing: the stand-in would match every movie.
        search(screen, "  ");
        // The blank query leaves the screen as it opened: no rows and no no-result view.
        assertEquals(0, results.getAdapter().getItemCount());
        assertFalse(screen.findViewById(R.id.rl_no_rsult_found).isShown());

        search(screen, "st");
        assertEquals(Arrays.asList("Last Signal", "Storm Line", "Laughing Stock"), titles(results));
        clickRow(results, 0);
        Intent details = nextStarted(screen);
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the first result's id as the string extra "movie".
        assertEquals("102", details.getStringExtra("movie"));

        // A query that matches nothing empties the list and shows the no-result view.
        search(screen, "zzz");
        assertEquals(0, results.getAdapter().getItemCount());
        assertTrue(screen.findViewById(R.id.rl_no_rsult_found).isShown());
    }

    @Test
    public void tvShowsAreSearchedFromTheTvSection() throws Exception {
        SearchActivity screen = fromHomeSection(1);
        assertEquals("Search TvShows", ((TextView) screen.findViewById(R.id.tv_tittle)).getText().toString());
        // The upper-case query still matches, because matching ignores case. A TV result row shows
        // only its title.
        search(screen, "STAR");
        assertEquals(Collections.singletonList("Star Cartographers"), rowTexts((RecyclerView) screen.findViewById(R.id.rv_search)));
    }

    @Test
    public void peopleAreSearchedFromThePeopleSectionAndOfflineShowsTheNoInternetView() throws Exception {
        SearchActivity screen = fromHomeSection(2);
        assertEquals("Search Celebrity", ((TextView) screen.findViewById(R.id.tv_tittle)).getText().toString());
        search(screen, "ra");
        // A person row shows the name and, after " | ", known-for titles, each followed by a
        // comma. The last person's row shows only the name.
        assertEquals(Arrays.asList("Mara Lindqvist | Iron Harbor,Last Signal,Storm Line,", "Rafael Ibarra | Iron Harbor,Red Meridian,Glass Frontier,",
                "Oskar Brandt"), rowTexts((RecyclerView) screen.findViewById(R.id.rv_search)));

        // While offline the search shows the no-internet view. Back online, "try again" repeats
        // the last query, "mara", which matches one person.
        setOnline(false);
        search(screen, "mara");
        assertTrue(screen.findViewById(R.id.view_internet).isShown());
        setOnline(true);
        screen.findViewById(R.id.tv_try_again).performClick();
        settle();
        assertFalse(screen.findViewById(R.id.view_internet).isShown());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rv_search)).getAdapter().getItemCount());
    }
}
