/*
 * Drives the Discover section of the home screen. Each test opens it from the sliding menu, then
 * picks year and genre spinners, pulls to refresh, remakes views or goes offline, and compares the
 * rows each page shows. Movie rows read as "count | title", or just the title when there are no
 * votes, and show rows as a name alone. The movie and show pages are children of the fragment in
 * the container, so every lookup goes through that fragment's child manager.
 */
package com.talravik.boxofficeinfo;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.talravik.boxofficeinfo.activity.HomeActivity;
import com.talravik.boxofficeinfo.adapters.MovieListingAdapter;
import com.talravik.boxofficeinfo.fragments.DiscoverMovies;
import com.talravik.boxofficeinfo.fragments.DiscoverTvShows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest extends ScreenTestSupport {

    /**
     * Set by openDiscover; each test opens its own home screen.
     */
    private HomeActivity home;

    private void openDiscover() throws Exception {
        home = launch(HomeActivity.class, new Intent());
        // The fourth row of the sliding menu (index 3) opens Discover.
        clickRow((RecyclerView) home.findViewById(R.id.rv_sliding), 3);
        settle();
    }

    private Fragment fragment(Class<? extends Fragment> type) {
        // Searches the child manager of the fragment in R.id.container, not the activity's
        // manager, because the pages live there.
        for (Fragment fragment : home.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private View page(Class<? extends Fragment> type) {
        return fragment(type).getView();
    }

    /**
     * Pulls the page's list down, as a user's swipe does; the answer is not waited for.
     */
    private void refresh(Class<? extends Fragment> type) throws Exception {
        SwipeRefreshLayout refresh = page(type).findViewById(R.id.srl_discover);
        // Takes SwipeRefreshLayout's private listener by reflection and calls it, which runs the
        // page's refresh code without a touch gesture. The field name belongs to the support
        // library class, so a rename there breaks this helper.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /**
     * Selects the entry equal to item and then settles. An absent entry fails the test, so a
     * mistyped year or genre cannot pass silently.
     */
    private void choose(int spinner, String item) throws Exception {
        Spinner choice = home.findViewById(spinner);
        for (int i = 0; i < choice.getCount(); i++) {
            // The entry must be a String with exactly this text for equals to match.
            if (item.equals(choice.getItemAtPosition(i))) {
                choice.setSelection(i);
                settle();
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    private List<String> shown(Class<? extends Fragment> type) {
        // One string per row of the page's grid, top to bottom.
        return rowTexts((RecyclerView) page(type).findViewById(R.id.rv_discover));
    }

    @Test
    public void moviesAreFilteredByYearAndGenreAndPageOnScroll() throws Exception {
        openDiscover();
        // The unfiltered list on entry: one page of five movies.
        assertEquals(Arrays.asList("15.4K | Iron Harbor", "8.2K | Last Signal", "540 | The Long Fall", "860 | Rocket Summer", "4.3K | Red Meridian"),
                shown(DiscoverMovies.class));

        // A year alone keeps the default genre, Action: six 2025 movies, in two pages.
        choose(R.id.sp_year, "2025");
        RecyclerView grid = page(DiscoverMovies.class).findViewById(R.id.rv_discover);
        // Only the first page, five rows, has arrived before any scroll.
        assertEquals(5, grid.getAdapter().getItemCount());
        // Scrolling to the end asks for the next page, and the wait holds until the sixth row is
        // bound.
        scrollToEnd(grid);
        waitForRows(grid, 6);
        assertEquals("980 | Storm Line", shown(DiscoverMovies.class).get(5));

        choose(R.id.sp_genres, "Adventure");
        // A genre change replaces the list instead of appending to it: two rows, not the six plus
        // two.
        assertEquals(Arrays.asList("15.4K | Iron Harbor", "1.8K | Night Convoy"), shown(DiscoverMovies.class));

        // A later search pages again after an earlier one reached its last page.
        choose(R.id.sp_genres, "Action");
        // Five again: the Action search starts over at its first page instead of adding to the
        // Adventure rows.
        assertEquals(5, grid.getAdapter().getItemCount());
        scrollToEnd(grid);
        waitForRows(grid, 6);

        // A row bound again to a movie without votes shows no earlier count.
        choose(R.id.sp_year, "2026");
        // Two 2026 Action movies, the second shown without a count.
        assertEquals(Arrays.asList("540 | The Long Fall", "Deep Current"), shown(DiscoverMovies.class));
        // A fresh holder is bound to row 0 and then to row 1, the way a recycled row is reused.
        RecyclerView.ViewHolder row = grid.getAdapter().createViewHolder(grid, 0);
        ((MovieListingAdapter) grid.getAdapter()).onBindViewHolder(row, 0);
        ((MovieListingAdapter) grid.getAdapter()).onBindViewHolder(row, 1);
        // Only the title may remain; the count text set by the first bind must be gone.
        assertEquals("Deep Current", texts(row.itemView));
    }

    @Test
    public void tvShowsAreFilteredByFirstAirYearAndTvGenre() throws Exception {
        openDiscover();
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(1).select();
        settle();
        assertEquals(Arrays.asList("Harbor Lights", "The Outpost Files", "Family Dinner", "Blade Coast", "Night Shift Diaries"),
                shown(DiscoverTvShows.class));

        // A year alone keeps the default genre, Action & Adventure.
        choose(R.id.sp_year, "2024");
        // The 2024 shows in the default genre.
        assertEquals(Arrays.asList("Blade Coast", "Dust Riders"), shown(DiscoverTvShows.class));
        choose(R.id.sp_genres, "Drama");
        assertEquals(Arrays.asList("Dust Riders"), shown(DiscoverTvShows.class));

        // Fetched once before the searches, so the same view is checked after each of them.
        View noResult = page(DiscoverTvShows.class).findViewById(R.id.rl_no_rsult_found);
        choose(R.id.sp_year, "2023");
        // A year with no Drama shows shows the page's no-result view.
        assertEquals(View.VISIBLE, noResult.getVisibility());
        choose(R.id.sp_year, "2025");
        // A later search with results hides that view again.
        assertEquals(View.GONE, noResult.getVisibility());
        assertEquals(Arrays.asList("Harbor Lights", "The Outpost Files", "Night Shift Diaries", "Small Town Mysteries"), shown(DiscoverTvShows.class));
    }

    @Test
    public void pullToRefreshReloadsTheDefaultList() throws Exception {
        openDiscover();
        // The unfiltered first page, which a pull must bring back.
        List<String> defaults = Arrays.asList("15.4K | Iron Harbor", "8.2K | Last Signal", "540 | The Long Fall", "860 | Rocket Summer", "4.3K | Red Meridian");
        // A search of two pages, of which the first is shown.
        choose(R.id.sp_year, "2025");
        // Row 3 belongs to the 2025 search, proving the search is on screen before the pull.
        assertEquals("2.1K | Glass Frontier", shown(DiscoverMovies.class).get(3));

        refresh(DiscoverMovies.class);
        settle();
        // After the pull the default list is back in place of the search results.
        assertEquals(defaults, shown(DiscoverMovies.class));
        // The default list is one page: scrolling adds none of the search's pages.
        scrollToEnd((RecyclerView) page(DiscoverMovies.class).findViewById(R.id.rv_discover));
        settle();
        // No rows were added, so the search's page count did not carry over to the default list.
        assertEquals(defaults, shown(DiscoverMovies.class));
    }

    @Test
    public void pagesMadeAgainListTheDefaultsOnce() throws Exception {
        openDiscover();
        List<String> movies = shown(DiscoverMovies.class);
        List<String> shows = shown(DiscoverTvShows.class);
        Fragment discover = home.getSupportFragmentManager().findFragmentById(R.id.container);
        // After the Discover fragment's view is remade, each page must list the same rows as
        // before, with none doubled.
        remakeView(discover);
        assertEquals(movies, shown(DiscoverMovies.class));
        assertEquals(shows, shown(DiscoverTvShows.class));

        // The pulls' answers come while the pages have no view.
        refresh(DiscoverMovies.class);
        refresh(DiscoverTvShows.class);
        // Remade after both pulls were started, the pages still list their defaults once.
        remakeView(discover);
        assertEquals(movies, shown(DiscoverMovies.class));
        assertEquals(shows, shown(DiscoverTvShows.class));
    }

    @Test
    public void anOfflineSearchEmptiesTheShownPage() throws Exception {
        openDiscover();
        // With the network reported off, a search leaves the grid with no rows and a toast asks
        // the user to check the connection.
        setOnline(false);
        choose(R.id.sp_year, "2025");
        // getChildCount counts laid-out rows, so 0 means no row is on screen.
        assertEquals(0, ((RecyclerView) page(DiscoverMovies.class).findViewById(R.id.rv_discover)).getChildCount());
        assertEquals(home.getString(R.string.s_check_internet), ShadowToast.getTextOfLatestToast());

        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(1).select();
        settle();
        // The show page clears the same way when a search runs offline.
        choose(R.id.sp_year, "2024");
        assertEquals(0, ((RecyclerView) page(DiscoverTvShows.class).findViewById(R.id.rv_discover)).getChildCount());
    }

    @Test
    public void aFailedGenreListOffersTryAgainThenGenresSearch() throws Exception {
        // With the API failing from the start, the genre list cannot load.
        apiDown(true);
        openDiscover();
        // The loading ball is hidden, and the offline view with its try-again link is shown
        // instead.
        assertEquals(View.GONE, home.findViewById(R.id.img_progress_ball).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_internet).getVisibility());

        apiDown(false);
        // Try again, pressed after the API is back, reloads the genres and hides the offline view.
        click(home, R.id.tv_try_again);
        settle();
        assertEquals(View.GONE, home.findViewById(R.id.view_internet).getVisibility());
        choose(R.id.sp_year, "2025");
        choose(R.id.sp_genres, "Drama");
        // The 2025 Drama movies, which a search can only reach because the genres loaded on the
        // second try.
        assertEquals(Arrays.asList("2.1K | Glass Frontier", "3.6K | Paper Birds"), shown(DiscoverMovies.class));
    }
}
