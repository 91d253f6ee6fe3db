/*
 * Three public static string keys, "bollywood", "hollywood" and "tvShows"; they are not final, so
 * callers can reassign them.
 */
package com.talravik.boxofficeinfo.firebase_contants;

public class FireBaseConstants {
    public static String BOLLYWOOD ="bollywood" ;
    public static String HOLLYWOOD = "hollywood";
    public static String TV_SHOWS = "tvShows";
}
