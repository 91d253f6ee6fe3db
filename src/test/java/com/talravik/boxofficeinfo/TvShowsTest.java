/*
 * Tests the home screen's TV section and the screens it leads to: the four rows, each row's "see
 * more" list, that list's paging, and a show's details with and without a backdrop. openTvShows()
 * is the common start. It opens the section from the sliding strip, waits until every row list
 * holds at least two items, then settles, so each test begins with all rows bound.
 */
package com.talravik.boxofficeinfo;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talravik.boxofficeinfo.activity.HomeActivity;
import com.talravik.boxofficeinfo.activity.SeeAllTvShowsActivity;
import com.talravik.boxofficeinfo.activity.TvShowsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class TvShowsTest extends ScreenTestSupport {

    /**
     * The section's four row lists, top to bottom. eachSeeMoreOpensMoreOfItsOwnRow walks them to
     * find each row's header.
     */
    private static final int[] ROWS = {R.id.rv_popular, R.id.rv_toprated, R.id.rv_onair, R.id.rv_ontv};

    /**
     * Two rows per list is only a threshold that shows each list's request has answered, whatever
     * order the four finish in. The final settle() lets the rest of every list bind.
     */
    static HomeActivity openTvShows() throws Exception {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        clickRow((RecyclerView) home.findViewById(R.id.rv_sliding), 1);
        for (int row : ROWS) {
            waitForRows((RecyclerView) home.findViewById(row), 2);
        }
        settle();
        return home;
    }

    @Test
    public void theSectionShowsFourRows() throws Exception {
        HomeActivity home = openTvShows();
        // Rows show titles only. Popular and top rated hold five items each, the same count the
        // see-all list shows before its first scroll.
        assertEquals(Arrays.asList("Harbor Lights", "The Outpost Files", "Family Dinner", "Blade Coast", "Night Shift Diaries"),
                rowTexts((RecyclerView) home.findViewById(R.id.rv_popular)));
        assertEquals(Arrays.asList("Star Cartographers", "Harbor Lights", "Night Shift Diaries", "The Outpost Files", "Small Town Mysteries"),
                rowTexts((RecyclerView) home.findViewById(R.id.rv_toprated)));
        assertEquals(Arrays.asList("Harbor Lights", "Family Dinner"), rowTexts((RecyclerView) home.findViewById(R.id.rv_onair)));
        assertEquals(Arrays.asList("The Outpost Files", "Blade Coast", "Star Cartographers"), rowTexts((RecyclerView) home.findViewById(R.id.rv_ontv)));
    }

    @Test
    public void eachSeeMoreOpensMoreOfItsOwnRow() throws Exception {
        HomeActivity home = openTvShows();
        for (int row : ROWS) {
            RecyclerView list = home.findViewById(row);
            // A row's header sits just above it and holds its title and its "see more".
            ViewGroup rowFrame = (ViewGroup) list.getParent();
            ViewGroup content = (ViewGroup) rowFrame.getParent();
            ViewGroup header = (ViewGroup) content.getChildAt(content.indexOfChild(rowFrame) - 1);
            header.getChildAt(1).performClick();
            idle();
            // Each pass opens a new see-all screen from the same home activity. follow() takes the
            // intent started last, so every row is checked against its own screen.
            SeeAllTvShowsActivity all = follow(home, SeeAllTvShowsActivity.class);
            RecyclerView allList = all.findViewById(R.id.rv_movies);
            // The see-all list must begin with exactly the rows the home row showed, in order.
            // Waiting for that many rows first keeps the comparison from running before the first
            // page arrives.
            List<String> shown = rowTexts(list);
            waitForRows(allList, shown.size());
            assertEquals(shown, rowTexts(allList).subList(0, shown.size()));
            // Dropping " TvShows" and adding it back accepts a header written with or without the
            // suffix. For example, both "Popular" and "Popular TvShows" expect the see-all title
            // "Popular TvShows".
            String rowTitle = ((TextView) header.getChildAt(0)).getText().toString().replace(" TvShows", "");
            assertEquals(rowTitle + " TvShows", ((TextView) all.findViewById(R.id.tv_tittle)).getText().toString());
        }
    }

    @Test
    public void theSeeAllListPagesOnScrollUpToItsLastPage() throws Exception {
        HomeActivity home = openTvShows();
        click(home, R.id.tv_seemore_popular);
        SeeAllTvShowsActivity all = follow(home, SeeAllTvShowsActivity.class);
        RecyclerView list = all.findViewById(R.id.rv_movies);
        // The first page holds five shows. Scrolling to the end loads page two, bringing the list
        // to eight. With eight shows at five per page there are two pages, so the second scroll
        // must add nothing. settle() is used there instead of a wait, because no change is
        // expected.
        waitForRows(list, 5);

        scrollToEnd(list);
        waitForRows(list, 8);
        scrollToEnd(list);
        settle();
        assertEquals(Arrays.asList("Harbor Lights", "The Outpost Files", "Family Dinner", "Blade Coast", "Night Shift Diaries",
                "Star Cartographers", "Dust Riders", "Small Town Mysteries"), rowTexts(list));
    }

    @Test
    public void aShowTapOpensItsDetails() throws Exception {
        HomeActivity home = openTvShows();
        clickRow((RecyclerView) home.findViewById(R.id.rv_popular), 0);
        TvShowsDetailsActivity details = follow(home, TvShowsDetailsActivity.class);
        RecyclerView related = details.findViewById(R.id.rv_related);
        // Related shows and cast are waited for separately, then settle() lets the crew and
        // trailer lists bind too.
        waitForRows(related, 4);
        waitForRows((RecyclerView) details.findViewById(R.id.rv_cast), 3);
        settle();

        assertEquals("Harbor Lights: a series that began in 2025.", ((TextView) details.findViewById(R.id.tv_desc)).getText().toString());
        // Cast rows pair a name with a role, crew rows a name with a job. The trailer row shows
        // only the fixed text "Trailer".
        assertEquals(Arrays.asList("Rafael Ibarra | Role 1", "June Takahashi | Role 2", "Callum Reid | Role 3"),
                rowTexts((RecyclerView) details.findViewById(R.id.rv_cast)));
        assertEquals(Arrays.asList("Priya Nair | Executive Producer"), rowTexts((RecyclerView) details.findViewById(R.id.rv_crew)));
        assertEquals(Arrays.asList("Trailer"), rowTexts((RecyclerView) details.findViewById(R.id.rv_trailer)));
        assertEquals(Arrays.asList("The Outpost Files", "Night Shift Diaries", "Dust Riders", "Small Town Mysteries"), rowTexts(related));
    }

    @Test
    public void aShowWithoutABackdropOpensAndShowsItsPosters() throws Exception {
        HomeActivity home = openTvShows();
        // The fifth popular show is the one expected to open without a backdrop: its intent has no
        // "url" extra. nextStarted() has already taken the intent, so it is launched directly
        // rather than through follow(), which would find nothing.
        clickRow((RecyclerView) home.findViewById(R.id.rv_popular), 4);
        Intent intent = nextStarted(home);
        assertNull(intent.getStringExtra("url"));
        final TvShowsDetailsActivity details = launch(TvShowsDetailsActivity.class, intent);
        // Polls until the toolbar's poster pager has an adapter holding exactly one page.
        waitFor("the posters", new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                ViewPager posters = details.findViewById(R.id.toolbarImage);
                return posters.getAdapter() != null && posters.getAdapter().getCount() == 1;
            }
        });
        assertEquals("Night Shift Diaries: a series that began in 2025.", ((TextView) details.findViewById(R.id.tv_desc)).getText().toString());
    }
}
