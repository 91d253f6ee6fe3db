/*
 * Shows the cast and crew of one title in two tabs, using only the lists that arrive in the
 * intent. FragmentTabsAdapter gets a Castfragment and a Crewfragment, and the fragments read isTV.
 * The four public getters read the same "cast" and "crew" serializable extras and return them as
 * either movie model lists or TV-show model lists. Nothing is fetched from the network here.
 */
package com.talravik.boxofficeinfo.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.talravik.boxofficeinfo.R;
import com.talravik.boxofficeinfo.adapters.FragmentTabsAdapter;
import com.talravik.boxofficeinfo.app_utils.AppConstants;
import com.talravik.boxofficeinfo.fragments.Castfragment;
import com.talravik.boxofficeinfo.fragments.Crewfragment;
import com.talravik.boxofficeinfo.models.castcrew.Cast;
import com.talravik.boxofficeinfo.models.castcrew.Crew;

import java.util.ArrayList;

/**
 * The full cast and crew of a movie ("type_movie") or a TV show ("tv_shows"), in Cast and Crew
 * tabs. The lists come in the "cast" and "crew" extras.
 */
public class CastCrewActivity extends AppCompatActivity {

    /**
     * Read by Castfragment and Crewfragment in their onCreate.
     */
    public boolean isTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which may already create restored fragments.
        isTV = getIntent().getBooleanExtra(AppConstants.TYPE_TVSHOWS, false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast_crew);
        ((TextView) findViewById(R.id.tv_tittle)).setText("Cast and Crew");
        findViewById(R.id.iv_search).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager viewPager = findViewById(R.id.viewpager);
        // The fragment array and the title array are passed in the same order, Cast then Crew.
        viewPager.setAdapter(new FragmentTabsAdapter(getSupportFragmentManager(),
                new Fragment[]{new Castfragment(), new Crewfragment()}, new String[]{"Cast", "Crew"}));
        ((TabLayout) findViewById(R.id.tablayout)).setupWithViewPager(viewPager);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<Cast> getMoviecast() {
        // The unchecked cast does not check element types at runtime. If the extra holds TV-show
        // models, this returns without error, and a ClassCastException appears only when an
        // element is read as a movie Cast. Returns null when the extra is absent.
        return (ArrayList<Cast>) getIntent().getSerializableExtra(AppConstants.CAST);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<Crew> getMoviecrew() {
        return (ArrayList<Crew>) getIntent().getSerializableExtra(AppConstants.CREW);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<com.talravik.boxofficeinfo.models.tvshows_castcrew.Cast> getTvCast() {
        // Reads the same "cast" key as getMoviecast, and only the declared element type differs.
        // The caller must pick the getter that matches isTV.
        return (ArrayList<com.talravik.boxofficeinfo.models.tvshows_castcrew.Cast>) getIntent().getSerializableExtra(AppConstants.CAST);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<com.talravik.boxofficeinfo.models.tvshows_castcrew.Crew> getTvCrew() {
        return (ArrayList<com.talravik.boxofficeinfo.models.tvshows_castcrew.Crew>) getIntent().getSerializableExtra(AppConstants.CREW);
    }
}
