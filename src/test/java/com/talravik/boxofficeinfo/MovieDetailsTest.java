/*
 * Robolectric tests of the movie details screen, reached either by tapping a popular home row or
 * by launching MovieDetailsActivity with an id in the "movie" extra. They check the text facts,
 * the cast, crew, trailer and similar rows, the image pager count, and the no-result views for a
 * movie without videos or an unknown id. They also cover the offline view and its retry, trailer
 * playback inside and outside the app, and how often the interstitial ad is created. Some tests
 * set the static AppConstants flags TRAILER, isAdShown and the detail counters before acting.
 */
package com.talravik.boxofficeinfo;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.talravik.boxofficeinfo.activity.HomeActivity;
import com.talravik.boxofficeinfo.activity.MovieDetailsActivity;
import com.talravik.boxofficeinfo.activity.TvShowsDetailsActivity;
import com.talravik.boxofficeinfo.activity.WebViewActivity;
import com.talravik.boxofficeinfo.app_utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailsTest extends ScreenTestSupport {

    /**
     * Opens the details of the popular row's movie at that position, from the start screen.
     */
    static MovieDetailsActivity openFromHome(int position) throws Exception {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        RecyclerView popular = home.findViewById(R.id.rv_popular);
        waitForRows(popular, 5);
        // Positions follow the popular order: 0 is Iron Harbor, 1 Last Signal and 4 Red Meridian.
        clickRow(popular, position);
        return follow(home, MovieDetailsActivity.class);
    }

    /**
     * Callers pass ids of TextViews only; any other view fails the cast.
     */
    private static String text(MovieDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMoviesFactsAndRows() throws Exception {
        MovieDetailsActivity details = openFromHome(0);
        // The related and cast rows must be filled, and the screen settled, before any fact is
        // read.
        waitForRows((RecyclerView) details.findViewById(R.id.rv_related), 5);
        waitForRows((RecyclerView) details.findViewById(R.id.rv_cast), 5);
        settle();

        assertEquals("Iron Harbor: a story told in 2025.", text(details, R.id.tv_desc));
        assertEquals("7.4/10", text(details, R.id.tv_vote));
        assertEquals("2025-02-14", text(details, R.id.tv_release));
        // Budget and revenue appear as plain digits, with no grouping or currency sign.
        assertEquals("121000000", text(details, R.id.tv_budget));
        assertEquals("4010000000", text(details, R.id.tv_revenue));
        assertEquals("Action,Adventure", text(details, R.id.tv_cat));
        // The runtime is shown in hours and minutes.
        assertEquals("2 hr 15 min", text(details, R.id.tv_time));

        // Seven in the cast, five in the details row.
        assertEquals(Arrays.asList("Mara Lindqvist | Captain Ada Voss", "Theo Okafor | Harbormaster Cole", "Ines Carvalho | Lena",
                "Rafael Ibarra | Admiral Reyes", "June Takahashi | Kei"), rowTexts((RecyclerView) details.findViewById(R.id.rv_cast)));
        assertEquals(Arrays.asList("Priya Nair | Director", "Oskar Brandt | Original Music Composer"),
                rowTexts((RecyclerView) details.findViewById(R.id.rv_crew)));
        assertEquals(Arrays.asList("Trailer", "Teaser"), rowTexts((RecyclerView) details.findViewById(R.id.rv_trailer)));
        // The similar row starts with Last Signal and leaves out the movie that is open.
        assertEquals("Last Signal", rowTexts((RecyclerView) details.findViewById(R.id.rv_related)).get(0));
        assertFalse(rowTexts((RecyclerView) details.findViewById(R.id.rv_related)).contains("Iron Harbor"));
        // The intent's backdrop, then the two posters.
        assertEquals(3, ((android.support.v4.view.ViewPager) details.findViewById(R.id.toolbarImage)).getAdapter().getCount());
    }

    @Test
    public void aMovieWithoutVideosShowsTheTrailerNoResultView() throws Exception {
        // Position 4 is Red Meridian. Three cast rows show its answers arrived before the trailer
        // views are checked.
        MovieDetailsActivity details = openFromHome(4);
        waitForRows((RecyclerView) details.findViewById(R.id.rv_cast), 3);
        settle();
        assertEquals("Red Meridian: a story told in 2025.", text(details, R.id.tv_desc));
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_trailerno_rsult_found).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.rv_trailer).getVisibility());
    }

    @Test
    public void offlineShowsTheNoInternetViewAndTryAgainLoads() throws Exception {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        RecyclerView popular = home.findViewById(R.id.rv_popular);
        waitForRows(popular, 5);
        // Going offline after the home rows loaded but before the tap makes only the details load
        // fail.
        setOnline(false);
        clickRow(popular, 0);
        MovieDetailsActivity details = follow(home, MovieDetailsActivity.class);
        settle();
        assertTrue(details.findViewById(R.id.view_internet).isShown());
        // While offline the description stays empty, since no answer was applied.
        assertEquals("", text(details, R.id.tv_desc));

        setOnline(true);
        click(details, R.id.tv_try_again);
        waitForRows((RecyclerView) details.findViewById(R.id.rv_cast), 5);
        settle();
        assertEquals("Iron Harbor: a story told in 2025.", text(details, R.id.tv_desc));
        assertFalse(details.findViewById(R.id.view_internet).isShown());
    }

    @Test
    public void aTrailerTapPlaysTheVideo() throws Exception {
        MovieDetailsActivity details = openFromHome(0);
        RecyclerView trailers = details.findViewById(R.id.rv_trailer);
        waitForRows(trailers, 2);

        clickRow(trailers, 0);
        Intent view = nextStarted(details);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Before TRAILER is set, a tap yields an ACTION_VIEW Intent for a YouTube watch URL built
        // from the video key.
        assertEquals("https://www.youtube.com/watch?v=mv101trailer", view.getDataString());

        // With TRAILER true, the next tap opens WebViewActivity and loads the teaser URL there,
        // and the player hides its download icon.
        AppConstants.TRAILER = true;
        clickRow(trailers, 1);
        WebViewActivity player = follow(details, WebViewActivity.class);
        WebView webView = player.findViewById(R.id.webview);
        assertEquals("https://www.youtube.com/watch?v=mv101teaser", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, player.findViewById(R.id.iv_download).getVisibility());
    }

    @Test
    public void anUnknownMovieShowsEachRowsNoResultView() throws Exception {
        // Id 999 is launched directly with no name or url extras, and every row's answer comes
        // back empty.
        MovieDetailsActivity details = launch(MovieDetailsActivity.class, new Intent().putExtra("movie", "999"));
        final View similar = details.findViewById(R.id.rl_relatedno_rsult_found);
        // The similar row's no-result view turning visible marks the answers as arrived. The other
        // rows are checked only after settle.
        waitFor("the answers", new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return similar.getVisibility() == View.VISIBLE;
            }
        });
        settle();
        for (int id : new int[]{R.id.rl_castno_rsult_found, R.id.rl_crewno_rsult_found, R.id.rl_trailerno_rsult_found}) {
            assertEquals(View.VISIBLE, details.findViewById(id).getVisibility());
        }
        assertEquals("", text(details, R.id.tv_desc));
    }

    @Test
    public void theInterstitialComesOnEveryThirdDetailsScreen() throws Exception {
        // The counters start at zero with ads enabled. isAdShown is reset in finally, so later
        // tests run without ads even if an assertion fails.
        AppConstants.isAdShown = true;
        AppConstants.MOVIE_DETAIL = 0;
        AppConstants.TV_DETAIL = 0;
        try {
            List<Integer> movieAds = new ArrayList<>();
            List<Integer> showAds = new ArrayList<>();
            // Each visit launches one movie and one TV show details screen, each with its own
            // counter. Ads on visits 1 and 4 mean the first screen and then every third after it.
            for (int visit = 1; visit <= 4; visit++) {
                if (showsInterstitial(launch(MovieDetailsActivity.class, new Intent().putExtra("movie", "101")))) {
                    movieAds.add(visit);
                }
                if (showsInterstitial(launch(TvShowsDetailsActivity.class, new Intent().putExtra("movie", "201")))) {
                    showAds.add(visit);
                }
            }
            assertEquals(Arrays.asList(1, 4), movieAds);
            assertEquals(Arrays.asList(1, 4), showAds);
        } finally {
            AppConstants.isAdShown = false;
        }
    }

    /**
     * An ad counts as shown when the activity's private mInterstitialAd field is non-null, read by
     * reflection. getDeclaredField throws if the class declares no such field, which fails the
     * test.
     */
    private static boolean showsInterstitial(Activity details) throws Exception {
        Field interstitial = details.getClass().getDeclaredField("mInterstitialAd");
        interstitial.setAccessible(true);
        return interstitial.get(details) != null;
    }
}
