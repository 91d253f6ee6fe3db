/*
 * Shows a person's movie credits in a two-column grid inside PersonDetailActivity. onAttach copies
 * the person id from the host activity. onCreateView binds the views, attaches a grid layout
 * manager and an adapter built on the shared list, and then starts an asynchronous Retrofit
 * request for the credits. The callback runs only while the fragment is added and the activity is
 * not finishing. It then hides the progress bar and either refills the list and notifies the
 * adapter, or shows the no-result layout. onDestroyView releases the bindings made in
 * onCreateView.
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
import com.talravik.boxofficeinfo.models.person_movies.Cast;
import com.talravik.boxofficeinfo.models.person_movies.PersonMovies;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonMoviesFragment extends BaseFragment {

    @BindView(R.id.rv_discover)
    RecyclerView rvDiscover;
    @BindView(R.id.pb_load)
    ProgressBar pbLoad;
    @BindView(R.id.rl_no_rsult_found)
    RelativeLayout rlNoRsultFound;
    /**
     * Host activity taken in onAttach; it serves as the adapter and layout manager context and for
     * the connection check.
     */
    private Activity mActivity;
    /**
     * Person id copied from the host in onAttach; while it is null no request is made.
     */
    private String id;
    private PersonTvMoviesAdapter personTvMoviesAdapter;
    private ArrayList<Cast> personMovies;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound view
     * fields.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is created once per fragment instance, not once per view. The adapter holds
        // this same list, so filling it and notifyDataSetChanged is enough to show new rows.
        personMovies = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cast_cre_fragment_layout, container, false);
        // Binding must come first, because the three calls below read rvDiscover, pbLoad and
        // rlNoRsultFound.
        unbinder = ButterKnife.bind(this, view);
        settingLayoutManager();
        settingAdapter();
        // Runs after settingAdapter because the response callback calls notifyDataSetChanged on
        // personTvMoviesAdapter.
        getPersonMovies();
        return view;
    }

    private void settingAdapter() {
        // The movie list goes in the second argument and the third is null; the TV fragment passes
        // them the other way round.
        personTvMoviesAdapter = new PersonTvMoviesAdapter(mActivity, personMovies, null);
        rvDiscover.setAdapter(personTvMoviesAdapter);
    }

    private void getPersonMovies() {
        // With no id or no connection, neither the progress bar nor the no-result layout is
        // changed here, so the grid stays empty.
        if (id != null && AppUtils.isConnected(mActivity)) {
            pbLoad.setVisibility(View.VISIBLE);
            // For example, id 287 gives the relative path person/287/movie_credits with the query
            // string appended.
            String url = "person/" + id + "/movie_credits?api_key=YOUR_API_KEY&language=en-US";
            ApiInterface apiInterface = MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class);
            // enqueue returns at once; Retrofit on Android delivers onResponse or onFailure on the
            // main thread later.
            apiInterface.getPersonMovies(url).enqueue(new Callback<PersonMovies>() {
                @Override
                public void onResponse(Call<PersonMovies> call, Response<PersonMovies> response) {
                    // The reply can arrive after the user has left the screen, so views are
                    // touched only while the fragment is added and the activity is alive.
                    if (isAdded() && mActivity != null && !mActivity.isFinishing()) {
                        pbLoad.setVisibility(View.GONE);
                        // Only an HTTP 200 with a parsed body can fill the grid; any other reply
                        // just hides the progress bar.
                        if (response != null && response.code() == 200 && response.body() != null) {
                            if (response.body().getCast() != null && response.body().getCast().size() > 0) {
                                // Each view loads the credits anew, so they replace the list.
                                personMovies.clear();
                                personMovies.addAll(response.body().getCast());
                                personTvMoviesAdapter.notifyDataSetChanged();
                            } else {
                                // A null or empty cast list shows the no-result layout and leaves
                                // the list as it was.
                                rlNoRsultFound.setVisibility(View.VISIBLE);
                            }

                        }
                    }

                }

                @Override
                public void onFailure(Call<PersonMovies> call, Throwable t) {
                    // Network errors and failures to convert the body both end here and show the
                    // no-result layout.
                    if (isAdded() && mActivity != null && !mActivity.isFinishing()) {
                        pbLoad.setVisibility(View.GONE);
                        rlNoRsultFound.setVisibility(View.VISIBLE);
                    }
                }
            });

        }
    }


    private void settingLayoutManager() {
        // Two columns; the adapter decides how each cell looks.
        rvDiscover.setLayoutManager(new GridLayoutManager(mActivity, 2));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Uses getActivity rather than the context argument; the cast below throws
        // ClassCastException if the host is not PersonDetailActivity.
        mActivity = getActivity();
        if (mActivity != null) {
            id=((PersonDetailActivity) mActivity).id;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three bound view fields; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }
}
