/*
 * Sets a WPA2 passphrase on a WifiNetworkSpecifier builder for the requested network.
 */
package app.wifi.connect;

import android.net.wifi.WifiNetworkSpecifier;

public final class SpecifierPassphraseSetter {
    public static void setPassphrase(WifiNetworkSpecifier.Builder builder, String passphrase) {
        builder.setWpa2Passphrase(passphrase);
    }
}
