/*
 * Reads the LocationUI stored under the "location" key using the class-checked getSerializable
 * overload, which returns null when the key is absent.
 */
package app.customer.creation;

import android.os.Bundle;

import de.telnevio.installer.base.view.model.LocationUI;

import java.io.Serializable;

public final class LocationBundleReader {
    public static Serializable read(Bundle bundle) {
        return bundle.getSerializable("location", LocationUI.class);
    }
}
