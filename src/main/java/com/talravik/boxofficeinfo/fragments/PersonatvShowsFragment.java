/*
 * Shows a person's TV credits in a two-column grid inside PersonDetailActivity. onAttach reads the
 * person id from the host activity. onCreateView binds the views, sets the grid and an adapter
 * over the shared list, and starts an asynchronous Retrofit request for tv_credits. The callback
 * acts only while the fragment is added and the activity is not finishing. It hides the progress
 * bar and either replaces the list and notifies the adapter, or shows the no-result layout.
 * onDestroyView releases the bindings.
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
import com.talravik.boxofficeinfo.activity.PersonDetailActivity;
import com.talravik.boxofficeinfo.adapters.PersonTvMoviesAdapter;
import com.talravik.boxofficeinfo.api_interface.ApiInterface;
import com.talravik.boxofficeinfo.api_interface.MyRetrofit;
import com.talravik.boxofficeinfo.app_utils.AppUtils;
import com.talravik.boxofficeinfo.models.perosntv_shows.Cast;
import com.talravik.boxofficeinfo.models.perosntv_shows.PersonTvShows;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonatvShowsFragment extends BaseFragment {

    @BindView(R.id.rv_discover)
    RecyclerView rvDiscover;
    @BindView(R.id.pb_load)
    ProgressBar pbLoad;
    @BindView(R.id.rl_no_rsult_found)
    RelativeLayout rlNoRsultFound;
    /**
     * Host activity from onAttach; used as the context for the adapter, the layout manager and the
     * connection check.
     */
    private Activity mActivity;
    /**
     * Person id from the host; when it is null the request is skipped.
     */
    private String id;
    private PersonTvMoviesAdapter personTvMoviesAdapter;
    private ArrayList<Cast> personTvShows;
    /**
     * Created in onCreateView and used in onDestroyView to null the bound views.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance. The adapter holds this list, so filling it and
        // notifying updates the grid.
        personTvShows = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cast_cre_fragment_layout, container, false);
        // Must run before the setup calls below, which use the bound views.
        unbinder = ButterKnife.bind(this, view);
        settingLayoutManager();
        settingAdapter();
        // Fetches TV credits despite its name; it comes after settingAdapter so the callback has
        // an adapter to notify.
        getPersonMovies();
        return view;
    }

    private void settingAdapter() {
        // The movie argument is null and the TV list goes third, the reverse of
        // PersonMoviesFragment.
        personTvMoviesAdapter = new PersonTvMoviesAdapter(mActivity, null, personTvShows);
        rvDiscover.setAdapter(personTvMoviesAdapter);
    }

    private void getPersonMovies() {
        // Offline or without an id, nothing is requested and the grid stays empty with no message.
        if (id != null && AppUtils.isConnected(mActivity)) {
            pbLoad.setVisibility(View.VISIBLE);
            // For example, id 287 yields person/287/tv_credits plus the query string.
            String url = "person/" + id + "/tv_credits?api_key=YOUR_API_KEY&language=en-US";
            ApiInterface apiInterface = MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class);
            apiInterface.getPersontvshows(url).enqueue(new Callback<PersonTvShows>() {
                @Override
                public void onResponse(Call<PersonTvShows> call, Response<PersonTvShows> response) {
                    // A late reply after leaving the screen is ignored, so detached views are not
                    // updated.
                    if (isAdded() && mActivity != null && !mActivity.isFinishing()) {
                        pbLoad.setVisibility(View.GONE);
                        // Only a 200 with a body can fill the grid; other codes just hide the
                        // progress bar.
                        if (response != null && response.code() == 200 && response.body() != null) {
                            if (response.body().getCast() != null && response.body().getCast().size() > 0) {
                                // Each view loads the credits anew, so they replace the list.
                                personTvShows.clear();
                                personTvShows.addAll(response.body().getCast());
                                personTvMoviesAdapter.notifyDataSetChanged();
                            } else {
                                // A null or empty cast keeps the old list and shows the no-result
                                // layout.
                                rlNoRsultFound.setVisibility(View.VISIBLE);
                            }

                        }
                    }

                }

                @Override
                public void onFailure(Call<PersonTvShows> call, Throwable t) {
                    // Failed calls, whether from the network or from parsing, hide the progress
                    // bar and show the no-result layout.
                    if (isAdded() && mActivity != null && !mActivity.isFinishing()) {
                        pbLoad.setVisibility(View.GONE);
                        rlNoRsultFound.setVisibility(View.VISIBLE);
                    }
                }
            });

        }
    }

    private void settingLayoutManager() {
        // Grid of two columns.
        rvDiscover.setLayoutManager(new GridLayoutManager(mActivity, 2));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast on the next lines requires a PersonDetailActivity host; any other host throws
        // ClassCastException.
        mActivity = getActivity();
        if (mActivity != null) {
            id = ((PersonDetailActivity) mActivity).id;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling it again throws IllegalStateException.
        unbinder.unbind();
    }
}
