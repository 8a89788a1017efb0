package connect2;

import android.content.Intent;

import de.telnevio.apps.android.connect.model.DeviceConnectionConfig;

public final class DeviceConnectionIntents {

    /**
     * Reads the connection config passed to the connection activity.
     */
    public static DeviceConnectionConfig getDeviceConnectionConfig(Intent intent) {
        // The key "_input_extra" must match the key the caller used when putting the config into
        // the intent, or this returns null.
        return intent.getParcelableExtra("_input_extra", DeviceConnectionConfig.class);
    }
}
