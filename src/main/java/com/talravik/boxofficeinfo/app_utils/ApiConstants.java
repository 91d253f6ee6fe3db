/*
 * Holds the relative request path and query for the first page of popular movies.
 */
package com.talravik.boxofficeinfo.app_utils;

public class ApiConstants {

    public static String POPULAR_MOVIES = "popular?api_key=<<api_key>>&language=en-US&page=1";
}
