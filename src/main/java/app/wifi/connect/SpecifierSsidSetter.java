/*
 * Sets the SSID that a WifiNetworkSpecifier builder will match.
 */
package app.wifi.connect;

import android.net.wifi.WifiNetworkSpecifier;

public final class SpecifierSsidSetter {
    public static void setSsid(WifiNetworkSpecifier.Builder builder, String ssid) {
        builder.setSsid(ssid);
    }
}
