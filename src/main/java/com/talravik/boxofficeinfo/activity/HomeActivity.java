/*
 * Shows one section fragment at a time in R.id.container, chosen from a sliding menu whose adapter
 * reports taps through onAction. onAction maps the tapped position to a new fragment and records
 * it in section. It then sets the title and the search icon, hides the no-internet and progress
 * views, replaces the container and closes the drawer. The search icon opens SearchActivity with a
 * boolean extra keyed by the section's kind. Try-again looks up the fragment that is in the
 * container at tap time and asks it to reload.
 */
package com.talravik.boxofficeinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talravik.boxofficeinfo.R;
import com.talravik.boxofficeinfo.adapters.SlidingAdapter;
import com.talravik.boxofficeinfo.app_utils.AppConstants;
import com.talravik.boxofficeinfo.fragments.DiscoverFragment;
import com.talravik.boxofficeinfo.fragments.HomeFragment;
import com.talravik.boxofficeinfo.fragments.PeopleFragment;
import com.talravik.boxofficeinfo.fragments.PrivacyPolicyFrgament;
import com.talravik.boxofficeinfo.fragments.TvShowsFargment;
import com.talravik.boxofficeinfo.interfaces.ActionCallBack;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launcher. A sliding menu switches the shown section (Home, TV shows, People, Discover,
 * Privacy policy); the sections report through showInternetLayout and showProgressbar, and
 * try-again calls the shown section's callApisAgain.
 */
public class HomeActivity extends AppCompatActivity implements ActionCallBack {

    /**
     * Positions in options. Discover (3) and Privacy policy (4) have no constant and appear as
     * literals in onAction, so all five values must follow the order of options.
     */
    private static final int HOME = 0, TV_SHOWS = 1, PEOPLE = 2;
    /**
     * The order of this list fixes the positions onAction receives, from 0 for Home to 4 for
     * Privacy policy, and options.get(position) supplies the toolbar title.
     */
    private final ArrayList<String> options = new ArrayList<>(Arrays.asList(AppConstants.HOME,
            AppConstants.TVSHOWS, AppConstants.PEOPLE, AppConstants.DISCOVER, AppConstants.PRIVACY_POCY));
    private DrawerLayout drawerLayout;
    private TextView tvTitle;
    private View viewnoInternet, progressBar, ivSearch;
    /**
     * Position of the section last chosen; it is read only to pick the search kind.
     */
    private int section;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        drawerLayout = findViewById(R.id.drawer_layout);
        tvTitle = findViewById(R.id.tv_tittle);
        viewnoInternet = findViewById(R.id.view_internet);
        progressBar = findViewById(R.id.img_progress_ball);
        ivSearch = findViewById(R.id.iv_search);
        RecyclerView rvSliding = findViewById(R.id.rv_sliding);
        rvSliding.setLayoutManager(new LinearLayoutManager(this));
        rvSliding.setAdapter(new SlidingAdapter(this, options, this));
        findViewById(R.id.iv_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with section 1 the key is TVSHOWS, so SearchActivity searches shows.
                // Home (0) falls through to MOVIES. Discover and Privacy policy never get here
                // because onAction hides the icon for them.
                String kind = section == TV_SHOWS ? AppConstants.TVSHOWS : section == PEOPLE ? AppConstants.PEOPLE : AppConstants.MOVIES;
                Intent intent = new Intent(HomeActivity.this, SearchActivity.class);
                intent.putExtra(kind, true);
                startActivity(intent);
            }
        });
        findViewById(R.id.tv_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryShownSection();
            }
        });
        // Opens Home at start. item, action and data are not read by onAction, so null and 0 are
        // fine. When the activity is recreated, this also replaces any restored fragment with a
        // new HomeFragment.
        onAction(null, HOME, 0, null);
    }

    /**
     * A menu tap: shows the section at that position and closes the menu.
     */
    @Override
    public void onAction(Object item, int position, int action, String data) {
        Fragment fragment;
        switch (position) {
            case TV_SHOWS:
                fragment = new TvShowsFargment();
                break;
            case PEOPLE:
                fragment = new PeopleFragment();
                break;
            case 3:
                fragment = new DiscoverFragment();
                break;
            case 4:
                fragment = new PrivacyPolicyFrgament();
                break;
            // Position 0 and any unmatched value land here.
            default:
                fragment = new HomeFragment();
        }
        section = position;
        tvTitle.setText(options.get(position));
        // Search stays visible for positions 0 to 2 only, the three kinds SearchActivity handles.
        ivSearch.setVisibility(position <= PEOPLE ? View.VISIBLE : View.GONE);
        // Clears the state the previous section left behind before the new one starts loading.
        showInternetLayout(false);
        showProgressbar(false);
        // commit is scheduled, not run at once, so the new fragment may not be in the container
        // right after this line. retryShownSection looks it up when the user taps.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        drawerLayout.closeDrawers();
    }

    private void retryShownSection() {
        // Goes by the live fragment rather than section. PrivacyPolicyFrgament matches no branch,
        // so try-again does nothing there.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container);
        if (shown instanceof HomeFragment) {
            ((HomeFragment) shown).callApisAgain();
        } else if (shown instanceof TvShowsFargment) {
            ((TvShowsFargment) shown).callApisAgain();
        } else if (shown instanceof PeopleFragment) {
            ((PeopleFragment) shown).callApisAgain();
        } else if (shown instanceof DiscoverFragment) {
            ((DiscoverFragment) shown).callApisAgain();
        }
    }

    public void showInternetLayout(boolean show) {
        viewnoInternet.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showProgressbar(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
