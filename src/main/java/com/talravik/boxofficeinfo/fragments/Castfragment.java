/*
 * Shows the cast of a movie or TV show in a two-column grid, with the cast list taken from the
 * hosting CastCrewActivity. onAttach stores the activity, and onCreate reads its isTV flag to
 * choose a mode and allocate only the matching list. onCreateView then binds the views, sets the
 * grid layout and fills the list and adapter. This order is needed because settingAdapter uses
 * both the bound views and the list that onCreate allocated. When the copied list is empty, the
 * no-result view replaces the grid; onDestroyView releases the bound views.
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
import com.talravik.boxofficeinfo.models.castcrew.Cast;

import java.util.ArrayList;

public class Castfragment extends BaseFragment {
    @BindView(R.id.rv_discover)
    RecyclerView rvDiscover;
    @BindView(R.id.view_noresult)
    View noResultFound;
    @BindView(R.id.pb_load)
    ProgressBar pbLoad;
    @BindView(R.id.rl_no_rsult_found)
    RelativeLayout rlNoRsultFound;
    private Activity mActivity;
    /**
     * Used only in movie mode; it stays null while isTv is true.
     */
    private ArrayList<Cast> movieCast;
    /**
     * Used only in TV mode; it stays null while isTv is false.
     */
    private ArrayList<com.talravik.boxofficeinfo.models.tvshows_castcrew.Cast> tvshowCast;
    private boolean isTv;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because onCreate reads it to decide the mode before any view exists.
        mActivity=getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the host is not a CastCrewActivity, isTv stays false and neither list is allocated.
        if(mActivity != null && mActivity instanceof CastCrewActivity){
            if (((CastCrewActivity) mActivity).isTV) {
                isTv=true;
                tvshowCast=new ArrayList<>();
            } else {
                isTv=false;
            movieCast=new ArrayList<>();}
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.cast_cre_fragment_layout,container,false);
       // Binding must come first, since settingLayoutManager and settingAdapter read rvDiscover
       // and noResultFound.
       unbinder= ButterKnife.bind(this,view);
       settingLayoutManager();
       settingAdapter();
       return view;
    }

    /**
     * Copies the activity's cast into this fragment's own list, anew for each view. A null list
     * from the activity then leaves an empty list and shows the no-result view.
     */
    private void settingAdapter() {
        if(isTv){
            tvshowCast.clear();
            if(((CastCrewActivity)mActivity).getTvCast()!=null){
                tvshowCast.addAll(((CastCrewActivity) mActivity).getTvCast());
            }
            // The crew argument is null, so this adapter only gets cast entries.
            TvCastCrewAdapter adapter=new TvCastCrewAdapter(mActivity,tvshowCast,null);
            rvDiscover.setAdapter(adapter);
            if (tvshowCast.size() == 0) {
                noResultFound.setVisibility(View.VISIBLE);
                rvDiscover.setVisibility(View.GONE);
            } else {
                noResultFound.setVisibility(View.GONE);
                rvDiscover.setVisibility(View.VISIBLE);
            }
        }else {
            movieCast.clear();
            if(((CastCrewActivity)mActivity).getMoviecast()!=null){
                movieCast.addAll(((CastCrewActivity) mActivity).getMoviecast());
            }
            if (movieCast.size() == 0) {
                noResultFound.setVisibility(View.VISIBLE);
                rvDiscover.setVisibility(View.GONE);
            } else {
                noResultFound.setVisibility(View.GONE);
                rvDiscover.setVisibility(View.VISIBLE);
            }
            // In this branch the adapter is set after the visibility change, the reverse of the TV
            // branch; both end in the same state.
            CastCrewAdapter adapter=new CastCrewAdapter(mActivity,movieCast,null);
            rvDiscover.setAdapter(adapter);
        }
    }

    private void settingLayoutManager() {
        // Two columns per row: for example, five cast members fill three rows, with one item in
        // the last row.
        rvDiscover.setLayoutManager(new GridLayoutManager(mActivity,2));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through Castfragment_ViewBinding; calling it twice throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
