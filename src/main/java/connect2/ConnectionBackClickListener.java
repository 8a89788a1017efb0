/*
 * Holds the DeviceConnectionActivity given at construction so that a click on any view can end it.
 */
package connect2;

import android.view.View;

import de.telnevio.apps.android.connect.view.DeviceConnectionActivity;

/**
 * Click listener that finishes the connection activity.
 */
public final class ConnectionBackClickListener implements View.OnClickListener {

    public final DeviceConnectionActivity activity;

    public ConnectionBackClickListener(DeviceConnectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; every click finishes the same activity.
        this.activity.finish();
    }
}
