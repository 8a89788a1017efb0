/*
 * Handles WebView download requests by opening the URL in an external VIEW intent through
 * ActivityLauncher, instead of downloading inside the WebView.
 */
package webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import app.launch.ActivityLauncher;

public final class ExternalDownloadListener implements DownloadListener {
    public final Activity activity;

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Activity activity = this.activity;
        // Does nothing when no activity was given or the WebView passed no URL, so a null url
        // never reaches Uri.parse.
        if (activity != null && url != null) {
            ActivityLauncher.startActivitySafely(activity, new Intent("android.intent.action.VIEW", Uri.parse(url)));
        }
    }

    public ExternalDownloadListener(Activity activity) {
        this.activity = activity;
    }
}
