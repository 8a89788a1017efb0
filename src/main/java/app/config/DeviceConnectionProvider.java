/*
 * Supplies configuration objects for device connection, QR code scanning and location finding;
 * only the location finder config is chosen by a string argument.
 */
package app.config;

import de.telnevio.apps.android.connect.model.DeviceConnectionConfig;
import de.telnevio.apps.android.location.model.LocationFinderConfig;
import de.telnevio.apps.android.qrscanner.model.QrCodeScannerConfig;

public interface DeviceConnectionProvider {
    DeviceConnectionConfig getDeviceConnectionConfig();

    QrCodeScannerConfig getQrCodeScannerConfig();

    LocationFinderConfig getLocationFinderConfig(String value);
}
