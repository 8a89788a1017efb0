/*
 * Dialog button listener that sets the finder's view model location to fixed coordinates, the same
 * ones LocationResultCallback uses when its result is false; the dialog and the button index are
 * ignored.
 */
package location.finder;

import android.content.DialogInterface;

import com.google.android.gms.maps.model.LatLng;

import de.telnevio.apps.android.location.view.finder.LocationFinderActivity;

public final class UseDefaultLocationListener implements DialogInterface.OnClickListener {
    public final LocationFinderActivity activity;

    public UseDefaultLocationListener(LocationFinderActivity locationFinderActivity) {
        this.activity = locationFinderActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Falls back to a fixed default position
        activity.getViewModel().setLocation(new LatLng(51.315318, 9.538788));
    }
}
