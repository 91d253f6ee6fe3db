/*
 * Shows one person. The name and picture come from intent extras, the birthday, birthplace and
 * biography come from one Retrofit request, and the three tab fragments load their own content
 * using the public id. getPersonDetails runs once from onCreate; without a connection it shows the
 * no-internet view instead. Try-again recreates the whole activity, so the details and the tabs
 * start over together. A failure or a non-200 response leaves the three detail views as the layout
 * had them.
 */
package com.talravik.boxofficeinfo.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talravik.boxofficeinfo.R;
import com.talravik.boxofficeinfo.adapters.FragmentTabsAdapter;
import com.talravik.boxofficeinfo.api_interface.ApiInterface;
import com.talravik.boxofficeinfo.api_interface.MyRetrofit;
import com.talravik.boxofficeinfo.app_utils.AppConstants;
import com.talravik.boxofficeinfo.app_utils.AppUtils;
import com.talravik.boxofficeinfo.fragments.Imagesfragment;
import com.talravik.boxofficeinfo.fragments.PersonMoviesFragment;
import com.talravik.boxofficeinfo.fragments.PersonatvShowsFragment;
import com.talravik.boxofficeinfo.models.perons_details.PersonDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One person: name, picture and details, with Movies, TV shows and Images tabs. Started with the
 * "id", "name" and "image" (profile path) extras.
 */
public class PersonDetailActivity extends AppCompatActivity {

    /**
     * Read by the three tab fragments when they attach.
     */
    public String id;
    /**
     * Filled only from the details response.
     */
    private TextView tvBirthday, tvPlace, tvBiography;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which may already attach restored fragments.
        id = getIntent().getStringExtra(AppConstants.ID);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_detail);
        tvBirthday = findViewById(R.id.tv_birthday);
        tvPlace = findViewById(R.id.tv_place);
        tvBiography = findViewById(R.id.tv_biography);
        ((TextView) findViewById(R.id.tv_tittle)).setText(getIntent().getStringExtra(AppConstants.NAME));
        findViewById(R.id.iv_search).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tabs load when they are created, so a retry starts the screen anew.
                if (AppUtils.isConnected(PersonDetailActivity.this)) {
                    // Only when connected; while offline the tap does nothing. recreate runs
                    // onCreate again, which calls getPersonDetails.
                    recreate();
                }
            }
        });
        // The "image" extra is a path appended to the base image URL. If the extra is missing,
        // Java string concatenation appends the text "null".
        Glide.with(this).load(AppConstants.imageUrl + getIntent().getStringExtra(AppConstants.IMAGE))
                .placeholder(R.drawable.placeholder_media).into((ImageView) findViewById(R.id.iv_person));
        ViewPager viewPager = findViewById(R.id.viewpager);
        // All three tabs stay alive, so switching tabs requests nothing again.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentTabsAdapter(getSupportFragmentManager(),
                new Fragment[]{new PersonMoviesFragment(), new PersonatvShowsFragment(), new Imagesfragment()},
                new String[]{"Movies", "TV shows", "Images"}));
        ((TabLayout) findViewById(R.id.tablayout)).setupWithViewPager(viewPager);
        getPersonDetails();
    }

    private void getPersonDetails() {
        if (!AppUtils.isConnected(this)) {
            findViewById(R.id.view_internet).setVisibility(View.VISIBLE);
            return;
        }
        // The path is relative to the Retrofit base URL and asks for English text.
        String url = "person/" + id + "?api_key=YOUR_API_KEY&language=en-US";
        MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class).getPersonDetails(url).enqueue(new Callback<PersonDetails>() {
            @Override
            public void onResponse(Call<PersonDetails> call, Response<PersonDetails> response) {
                // isFinishing skips the update once the screen is closing. A 200 response with a
                // null body is also ignored.
                if (!isFinishing() && response.code() == 200 && response.body() != null) {
                    tvBirthday.setText(response.body().getBirthday());
                    tvPlace.setText(response.body().getPlaceOfBirth());
                    tvBiography.setText(response.body().getBiography());
                }
            }

            @Override
            public void onFailure(Call<PersonDetails> call, Throwable t) {
            }
        });
    }
}
