/*
 * Stand-in for com.google.firebase.database.FirebaseDatabase: the app only declares a field of this
 * type, so the type is empty.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
}
