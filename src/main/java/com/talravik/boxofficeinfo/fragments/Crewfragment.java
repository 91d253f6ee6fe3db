/*
 * Shows the crew of a movie or TV show in a two-column grid, with the crew list taken from the
 * hosting CastCrewActivity. onAttach stores the activity, and onCreate allocates both lists and
 * reads the activity's isTV flag to choose a mode. onCreateView binds the views, sets the layout
 * manager and then copies the crew and sets the adapter. The steps must run in that order because
 * settingAdapter uses the bound views. An empty result shows the no-result view instead of the
 * grid; onDestroyView releases the bound views.
 */
package com.talravik.boxofficeinfo.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talravik.boxofficeinfo.R;
import com.talravik.boxofficeinfo.activity.CastCrewActivity;
import com.talravik.boxofficeinfo.adapters.CastCrewAdapter;
import com.talravik.boxofficeinfo.adapters.TvCastCrewAdapter;
import com.talravik.boxofficeinfo.models.castcrew.Crew;

import java.util.ArrayList;

public class Crewfragment extends BaseFragment {
    @BindView(R.id.rv_discover)
    RecyclerView rvDiscover;
    @BindView(R.id.view_noresult)
    View noResultFound;
    @BindView(R.id.pb_load)
    ProgressBar pbLoad;
    @BindView(R.id.rl_no_rsult_found)
    RelativeLayout rlNoRsultFound;
    /**
     * Assigned in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private boolean isTv;
    private Activity mActivity;
    /**
     * Package-private, unlike the TV list; it holds the movie crew copied from the activity.
     */
    ArrayList<Crew> movieCrew;
    private ArrayList<com.talravik.boxofficeinfo.models.tvshows_castcrew.Crew> tvshowCrew;
    private CastCrewAdapter moviecrewAdapter;
    private TvCastCrewAdapter tvcrewAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity=getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lists start allocated, so whichever branch settingAdapter takes, clear() has a list
        // to work on.
        tvshowCrew=new ArrayList<>();
        movieCrew=new ArrayList<>();
        if(mActivity!=null){
            // No instanceof check here, so a host that is not a CastCrewActivity throws
            // ClassCastException. The branch then replaces the chosen list with a new empty one.
            if (((CastCrewActivity)mActivity).isTV) {
                isTv=true;
                tvshowCrew=new ArrayList<>();
            } else {
                isTv=false;
                movieCrew=new ArrayList<>();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.cast_cre_fragment_layout,container,false);
        // Must come before the two setup calls, which read rvDiscover and noResultFound.
        unbinder= ButterKnife.bind(this,view);
        settingLayoutManager();
        settingAdapter();
        return view;
    }

    private void settingLayoutManager() {
        // Same two-column grid as Castfragment: seven crew members fill four rows.
        rvDiscover.setLayoutManager(new GridLayoutManager(mActivity,2));
    }

    /**
     * Copies the activity's crew into the local list, anew for each view. A null list from the
     * activity leaves it empty, which shows the no-result view.
     */
    private void settingAdapter() {
           if(isTv){
               tvshowCrew.clear();
               if(((CastCrewActivity)mActivity).getTvCrew()!=null){
                 tvshowCrew.addAll(((CastCrewActivity)mActivity).getTvCrew());
               }
            if(tvshowCrew.size()==0)
            {
                noResultFound.setVisibility(View.VISIBLE);
                rvDiscover.setVisibility(View.GONE);
            }
            else {
                noResultFound.setVisibility(View.GONE);
                rvDiscover.setVisibility(View.VISIBLE);
            }
            // The cast argument is null and the crew goes in the third position, mirroring
            // Castfragment, which passes null for crew.
            TvCastCrewAdapter adapter = new TvCastCrewAdapter(mActivity,null,tvshowCrew);
            rvDiscover.setAdapter(adapter);

           }
           else {
               movieCrew.clear();
               if(((CastCrewActivity)mActivity).getMoviecrew()!=null){
                 movieCrew.addAll(((CastCrewActivity)mActivity).getMoviecrew());
               }

            if(movieCrew.size()==0)
            {
                noResultFound.setVisibility(View.VISIBLE);
                rvDiscover.setVisibility(View.GONE);
            }
            else {
                noResultFound.setVisibility(View.GONE);
                rvDiscover.setVisibility(View.VISIBLE);
            }
            // Same argument order for the movie adapter: null cast, then crew.
            CastCrewAdapter adapter = new CastCrewAdapter(mActivity,null,movieCrew);
            rvDiscover.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views through Crewfragment_ViewBinding; a second call throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
