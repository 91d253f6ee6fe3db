/*
 * Declares the Retrofit endpoints the app calls, and the Gson converter registered in MyRetrofit
 * parses the model-typed results. Most methods have a bare @GET with an @Url parameter, so the
 * caller builds the URL and Retrofit resolves it against the base URL. The search methods use
 * fixed paths with built-in query parameters, to which a map of extra parameters is added. The two
 * account endpoints send a caller-supplied Authorization header and return the raw ResponseBody.
 */
package com.talravik.boxofficeinfo.api_interface;

import com.talravik.boxofficeinfo.models.castcrew.MovieCastCrew;
import com.talravik.boxofficeinfo.models.genres.GeneresResponse;
import com.talravik.boxofficeinfo.models.movie_images.MovieImages;
import com.talravik.boxofficeinfo.models.moviedetail.Moviedetails;
import com.talravik.boxofficeinfo.models.movielisting.MovieListResponse;
import com.talravik.boxofficeinfo.models.movietrailer_clip.MovieTrailerClip;
import com.talravik.boxofficeinfo.models.people.PeopleResponse;
import com.talravik.boxofficeinfo.models.perons_details.PersonDetails;
import com.talravik.boxofficeinfo.models.perosntv_shows.PersonTvShows;
import com.talravik.boxofficeinfo.models.person_images.PersonImages;
import com.talravik.boxofficeinfo.models.person_movies.PersonMovies;
import com.talravik.boxofficeinfo.models.similar_tvshows.SimilarTvshows;
import com.talravik.boxofficeinfo.models.similarmovies.SimilarMovie;
import com.talravik.boxofficeinfo.models.tvshow_detail.TvShowsDetails;
import com.talravik.boxofficeinfo.models.tvshows.TvShows;
import com.talravik.boxofficeinfo.models.tvshows_castcrew.TvShowsCrewCast;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * An absolute URL passed here replaces the base URL entirely, while a relative one is resolved
     * against it.
     */
    @GET
    Call<MovieListResponse> getPopularMovies(@Url String url);

    @GET
    Call<MovieListResponse> getDiscoverMovie(@Url String url);

    @GET
    Call<TvShows> getTvShows(@Url String url);

    @GET
    Call<Moviedetails> getMovieDetails(@Url String url);

    @GET
    Call<MovieImages> getMovieImages(@Url String url);

    @GET
    Call<MovieCastCrew> getMovieCast(@Url String url);

    @GET
    Call<TvShowsDetails> getTvshowDetails(@Url String url);

    @GET
    Call<TvShowsCrewCast> getTvCast(@Url String url);

    @GET
    Call<MovieTrailerClip> getMovieTrailer(@Url String url);

    @GET
    Call<PersonDetails> getPersonDetails(@Url String url);

    @GET
    Call<PersonMovies> getPersonMovies(@Url String url);

    @GET
    Call<PersonTvShows> getPersontvshows(@Url String url);

    @GET
    Call<PersonImages> getPersonImages(@Url String url);

    @POST("/public/api/is_facebook")
    @FormUrlEncoded
    Call<ResponseBody> CheckFbId(@Header("Authorization") String auth, @FieldMap Map<String, String> map);

    /**
     * The map entries become query parameters on the root-relative path.
     */
    @GET("/public/api/unique_user")
    Call<ResponseBody> checkUserName(@Header("Authorization") String auth, @QueryMap java.util.Map<String, String> map);

    /**
     * Retrofit adds the map entries after the fixed query string. A key such as page given in the
     * map is sent alongside page=1 rather than replacing it.
     */
    @GET("search/movie?api_key=YOUR_API_KEY&language=en-US&page=1")
    Call<MovieListResponse> searchrMovies(@QueryMap HashMap<String, String> map);

    @GET("search/tv?api_key=YOUR_API_KEY&language=en-US&page=1")
    Call<TvShows> searchtvShow(@QueryMap HashMap<String, String> map);

    @GET("search/person?api_key=YOUR_API_KEY&language=en-US&page=1")
    Call<PeopleResponse> searchPeople(@QueryMap HashMap<String, String> map);

    @GET
    Call<SimilarTvshows> getSimilartvshows(@Url String url);

    @GET
    Call<PeopleResponse> getPopularPeople(@Url String url);

    @GET
    Call<GeneresResponse> getgenre(@Url String url);

    @GET
    Call<SimilarMovie> getSimilarMovies(@Url String url);
}
