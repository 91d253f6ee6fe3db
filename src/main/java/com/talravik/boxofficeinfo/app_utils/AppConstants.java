/*
 * Gathers app-wide constants: the movie database API and image base URLs, video link prefixes,
 * screen and menu titles, filter type codes, intent extra keys, and shared mutable flags and
 * counters.
 */
package com.talravik.boxofficeinfo.app_utils;

public class AppConstants {

    /**
     * This is not final and ends with a slash, so appending a relative path such as
     * ApiConstants.POPULAR_MOVIES yields a full request URL. Any code may also reassign it.
     */
    public static String BASE_URL = "https://api.themoviedb.org/3/";
    public static final String  imageUrl = "https://image.tmdb.org/t/p/w500";
    public static final String  youtube = "https://www.youtube.com/watch?v=";
    /**
     * Ends with a slash so a video id can be appended directly.
     */
    public static final String  trailerImageUrl = "http://i1.ytimg.com/vi/";

    public static final String  MOVIES_INFO = "Movies Info";
    public static final String  TVSHOWS_INFO = "TvShows Info";
    public static final String  PERSON_INFO = "Celebrity Info";

    public static final String  SEARCH_MOVIES = "Search Movies";
    public static final String  SEARCH_CELEB = "Search Celebrity";
    public static final String  SEARCH_TVSHOWS = "Search TvShows";

    public static final String  DISCOVER_MOVIES_TVSHOWS = "Discover Movies TvShows";

    public static String  MOVIES = "Movies";
    public static String  TVSHOWS = "TvShows";
    public static String  PEOPLE = "Popular People";

    public static String  ABOUT = "Privacy policy";
    public static final String  INVITE = "Invite";
    public static final String  LOG_OUT = "Log out";
    public static final String  DISCOVER = "Discover";
    public static final String  HOME = "Home";
    public static final String  SHARE = "Share";
    public static final String  RATE_US = "Rate us";
    public static final String  PRIVACY_POCY = "Privacy policy";

    /**
     * The distinct codes 1 to 3 let callers tell year, sorting and genre filters apart with one
     * int.
     */
    public static final int TYPE_YEAR = 1;
    public static final int TYPE_SORTING = 2;
    public static final int TYPE_GENRE = 3;


    /**
     * Boxed, non-final flags shared by the whole process. They start false, and unboxing one would
     * throw if it were set to null.
     */
    public static Boolean isAdShown = false;
    public static Boolean TRAILER = false;
    public static Boolean BANNER = false;

    /**
     * Mutable counters, each starting at zero and shared across the process.
     */
    public static int MOVIE_DETAIL = 0;
    public static int TV_DETAIL = 0;
    public static int PERSON_DETAIL = 0;
    public static int TRAILER_DETAIL = 0;


    public static final String ID  = "id";
    public static final String  URL = "url";
    public static final String  IMAGE = "image";
    public static final String TYPE_MOVIE = "type_movie";
    public static final String TYPE_TVSHOWS = "tv_shows";
    public static final String  QUERY = "query";
    public static final String NOW_PLAYING = "now_playing";
    public static String MOVIE_NAME = "Movie_name";

    public static final String MOVIE_ID  = "movie";
    public static final String DATA = "data";

    public static final String  CAST = "cast";
    public static final String  CREW = "crew";

    public static final String  BOLLYWOOD = "Bollywood";

    public static final String  NAME = "name";
}
