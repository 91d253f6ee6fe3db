/*
 * Checks the full cast and crew screen reached from a movie's detail and from a show's detail. A
 * movie's more link lists every cast and crew row, and tapping a row starts the person screen with
 * id, name and image extras. A show with no crew lists its cast, and its crew tab shows the
 * empty-state view in place of the list. Clicks, followed intents and row texts go through
 * ScreenTestSupport.
 */
package com.talravik.boxofficeinfo;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talravik.boxofficeinfo.activity.CastCrewActivity;
import com.talravik.boxofficeinfo.activity.HomeActivity;
import com.talravik.boxofficeinfo.activity.MovieDetailsActivity;
import com.talravik.boxofficeinfo.activity.PersonDetailActivity;
import com.talravik.boxofficeinfo.activity.TvShowsDetailsActivity;
import com.talravik.boxofficeinfo.fragments.Castfragment;
import com.talravik.boxofficeinfo.fragments.Crewfragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CastCrewTest extends ScreenTestSupport {

    /**
     * Returns the view of the first attached fragment of the given type, and fails the test when
     * there is none.
     */
    private static View tab(CastCrewActivity screen, Class<? extends Fragment> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void aMoviesMoreLinkListsTheWholeCastAndCrew() throws Exception {
        MovieDetailsActivity details = MovieDetailsTest.openFromHome(0);
        // The detail screen must first show its own short lists, five cast and two crew rows,
        // before the more link is pressed.
        waitForRows((RecyclerView) details.findViewById(R.id.rv_cast), 5);
        waitForRows((RecyclerView) details.findViewById(R.id.rv_crew), 2);
        click(details, R.id.tv_castmore);
        CastCrewActivity screen = follow(details, CastCrewActivity.class);
        settle();
        // Its view made again, as a pager does with a page it leaves, the tab lists the cast once.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Castfragment) {
                remakeView(fragment);
            }
        }

        RecyclerView cast = tab(screen, Castfragment.class).findViewById(R.id.rv_discover);
        // Seven rows is the whole cast, more than the five the detail screen showed.
        assertEquals(7, cast.getAdapter().getItemCount());
        // Rows read as "name | role". Index 3 checks the middle of the list and index 6 its last
        // row.
        assertEquals("Rafael Ibarra | Admiral Reyes", rowTexts(cast).get(3));
        assertEquals("Priya Nair | Narrator", rowTexts(cast).get(6));
        assertEquals(Arrays.asList("Priya Nair | Director", "Oskar Brandt | Original Music Composer"),
                rowTexts((RecyclerView) tab(screen, Crewfragment.class).findViewById(R.id.rv_discover)));

        // Row 1 is the second cast member. The next started Intent must carry that person's id as
        // a string, plus the name and image path.
        clickRow(cast, 1);
        Intent person = nextStarted(screen);
        assertEquals(PersonDetailActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("2", person.getStringExtra("id"));
        assertEquals("Theo Okafor", person.getStringExtra("name"));
        assertEquals("/person2.jpg", person.getStringExtra("image"));
    }

    @Test
    public void aShowsMoreLinkListsItsCastAndAnEmptyCrewShowsNoResult() throws Exception {
        HomeActivity home = TvShowsTest.openTvShows();
        clickRow((RecyclerView) home.findViewById(R.id.rv_toprated), 4);
        TvShowsDetailsActivity details = follow(home, TvShowsDetailsActivity.class);
        waitForRows((RecyclerView) details.findViewById(R.id.rv_cast), 3);
        settle();
        // The detail screen's crew panel already shows its no-result view, so the crew more link
        // leads to an empty crew tab.
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_crewno_rsult_found).getVisibility());
        click(details, R.id.tv_crewmore);
        CastCrewActivity screen = follow(details, CastCrewActivity.class);
        settle();

        // The screen records that it was opened from a show rather than a movie.
        assertTrue(screen.isTV);
        assertEquals(Arrays.asList("June Takahashi | Role 1", "Callum Reid | Role 2", "Mara Lindqvist | Role 3"),
                rowTexts((RecyclerView) tab(screen, Castfragment.class).findViewById(R.id.rv_discover)));
        View crew = tab(screen, Crewfragment.class);
        // The no-result view is shown, and the list itself is GONE rather than merely empty.
        assertTrue(crew.findViewById(R.id.view_noresult).isShown());
        assertEquals(View.GONE, crew.findViewById(R.id.rv_discover).getVisibility());
    }
}
