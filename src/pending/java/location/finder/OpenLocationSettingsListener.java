/*
 * Dialog button listener that opens the system location source settings screen through the
 * activity's locationSettingsLauncher. The dialog and the pressed button index are not read, so
 * any button it is attached to does the same thing.
 */
package location.finder;

import android.content.DialogInterface;
import android.content.Intent;

import de.telnevio.apps.android.location.view.finder.LocationFinderActivity;

public final class OpenLocationSettingsListener implements DialogInterface.OnClickListener {
    public final LocationFinderActivity activity;

    public OpenLocationSettingsListener(LocationFinderActivity locationFinderActivity) {
        this.activity = locationFinderActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.locationSettingsLauncher.launch(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
