/*
 * Helpers for battery screens: a string lookup wrapped in a replace group, and a sheet callback.
 */
package battery;

import androidx.compose.runtime.Composer;

import resources.StringResources;
import app.sheet.SheetHost;


public final class BatteryTextResolver implements SheetHost.SheetCallback {
    // Resolves a string resource inside a group keyed by resKey.
    public static String stringResource(Composer composer, int resKey, int defaultRes, Composer parentComposer, boolean parentState) {
        // The group keyed by resKey must be closed before returning, which endReplaceGroup does
        // once the string is read.
        composer.startReplaceGroup(resKey);
        // The lookup uses parentComposer, not the composer that owns the group.
        String value = StringResources.getString(defaultRes, parentComposer);
        composer.endReplaceGroup();
        return value;
    }

    @Override
    public void onSheetChanged(SheetHost.SheetController controller, SheetHost sheetHost, boolean visible) {
        // Every sheet change dismisses the controller, whatever the visible flag says.
        controller.dismiss();
    }
}
