package com.talravik.boxofficeinfo.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Shared parent for the app's activities. It declares no members.
 */
public class BaseActivity extends AppCompatActivity {
}
