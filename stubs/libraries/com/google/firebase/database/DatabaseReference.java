/*
 * Stand-in for com.google.firebase.database.DatabaseReference: the app only declares a field of
 * this type, so the type is empty.
 */
package com.google.firebase.database;

public class DatabaseReference {
}
