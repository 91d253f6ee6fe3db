/*
 * Shows a web page in a WebView, loading either a URL passed with the launching intent or that
 * value appended to AppConstants.youtube. The screen also carries a banner ad and, on some opens,
 * a full-screen ad. When the intent also has AppConstants.IMAGE, a download button saves the URL's
 * content as a .jpg in the public Downloads folder through the system DownloadManager, once the
 * storage write permission is granted. A download may wait on a permission request whose answer
 * returns in onRequestPermissionsResult. A receiver registered on the first download reports
 * completions until the screen is destroyed.
 */
package com.talravik.boxofficeinfo.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.talravik.boxofficeinfo.R;
import com.talravik.boxofficeinfo.app_utils.AppConstants;

import java.io.File;

public class WebViewActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView ivBack, ivDownload;
    private ProgressBar progressBar;
    private AdView mAdView;
    /**
     * Starts empty and is set only when the intent carries a URL; with an empty value the download
     * does nothing.
     */
    private String url = "";
    private WebView webView;
    /**
     * Set on each download and read by the completion receiver to query the finished download.
     */
    private DownloadManager dm;
    private InterstitialAd mInterstitialAd;
    /**
     * Registered with the first download and unregistered when the screen is destroyed.
     */
    private BroadcastReceiver onComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.activity_web_view);
        // initViews() fills the fields that the following calls use. setupwebView() runs before
        // gettingUrl() so its clients and settings apply to the first load.
        initViews();
        settingListeners();
        setupwebView();
        gettingUrl();
        // AppConstants.BANNER decides whether the banner is shown and loaded at all.
        loadAd(AppConstants.BANNER);
        showGoogleAd();

    }

    private void showGoogleAd() {
        // The interstitial is shown when TRAILER is true and TRAILER_DETAIL is even, and the
        // counter advances on every open, so with TRAILER true every second open shows an ad.
        if (AppConstants.TRAILER && AppConstants.TRAILER_DETAIL % 2 == 0) {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The ad is shown as soon as it finishes loading, over the page and without
                    // any user action.
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                }
            });
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
        AppConstants.TRAILER_DETAIL++;
    }

    private void gettingUrl() {
        // A missing URL extra leaves the WebView blank and this.url empty.
        String url = getIntent().getStringExtra(AppConstants.URL);
        if (url != null) {
            this.url = url;
            if (getIntent().hasExtra(AppConstants.IMAGE)) {
                // Only image URLs get the download button; the URL is then loaded as given, with
                // no prefix.
                ivDownload.setVisibility(View.VISIBLE);
                webView.loadUrl(url);
            } else {
                webView.loadUrl(AppConstants.youtube + url);
            }
        }
    }

    private void settingListeners() {
        ivBack.setOnClickListener(this);
        ivDownload.setOnClickListener(this);
    }

    private void initViews() {
        progressBar = findViewById(R.id.img_progress_ball);
        ivBack = findViewById(R.id.iv_back);
        ivDownload = findViewById(R.id.iv_download);
        webView = findViewById(R.id.webview);
        mAdView = findViewById(R.id.adView);
    }

    private void loadAd(boolean status) {
        if (status) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(new AdRequest.Builder().build());
        }
    }

    private void setupwebView() {
        final Activity activity = this;
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // The WebView reports 0 to 100, while the window progress bar runs from 0 to
                // 10000, so 45 percent becomes 4500.
                activity.setProgress(progress * 100);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Shows the WebView's error description in a short toast.
                Toast.makeText(activity, "Oh no! " + description, Toast.LENGTH_SHORT).show();
            }
        });
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setBuiltInZoomControls(true);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history before it leaves the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_download:
                checkPermissionAndDownload();
                break;
        }

    }

    private void checkPermissionAndDownload() {
        // 12 is the request code that onRequestPermissionsResult checks; when the permission is
        // missing, the download waits for that result.
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 12)) {
            startDownloadingImage();
        }
    }

    private void startDownloadingImage() {
        if (url != null && url.trim().length() > 0) {
            // Registered once per screen, so several downloads share one receiver and onDestroy
            // has only a single receiver to remove.
            if (onComplete == null) {
                onComplete = new BroadcastReceiver() {
                    public void onReceive(Context ctxt, Intent intent) {
                        String action = intent.getAction();
                        // Each broadcast received while the screen is not finishing shows the
                        // toast, one per completed download.
                        if (!isFinishing())
                            Toast.makeText(WebViewActivity.this, "Downloaded", Toast.LENGTH_SHORT).show();
                        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                            DownloadManager.Query query = new DownloadManager.Query();
                            // 0 is the fallback when the broadcast carries no download id.
                            long enquedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                            query.setFilterById(enquedId);
                            Cursor c = dm.query(query);
                            if (c.moveToFirst()) {
                                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                                c.getInt(columnIndex);
                            }
                            c.close();

                        }
                    }
                };
                registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
            Uri uri = Uri.parse(url);
            // Named from the current time in milliseconds, so each tap writes a new file such as
            // <millis>.jpg rather than overwriting the previous one.
            Uri destination = Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), System.currentTimeMillis() + ".jpg"));
// Create request for android download manager
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle("Image");
            request.setDescription("Image Downloaded");
            request.setDestinationUri(destination);
            // The system notification is shown during the download and stays after it completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.allowScanningByMediaScanner();
            // get download service and enqueue file
            dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            // If the service is unavailable, the request is dropped without any message.
            if (dm != null) {
                dm.enqueue(request);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering a receiver that was never registered throws, so this runs only after a
        // download has set it.
        if (onComplete != null) {
            unregisterReceiver(onComplete);
        }
        super.onDestroy();
    }

    private boolean hasPermission(String permission, int requestCode) {
        // Returns true at once when the permission is granted; otherwise it asks for it and
        // returns false, and the answer arrives in onRequestPermissionsResult.
        int res = ContextCompat.checkSelfPermission(this, permission);
        if (res != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission},
                    requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 12) {
            // An empty result array means the request was interrupted, and it is treated as a
            // denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Resumes the download that hasPermission held back.
                startDownloadingImage();
            } else {
                Toast.makeText(this, getString(R.string.s_denied), Toast.LENGTH_SHORT).show();
            }
        }

    }
}
