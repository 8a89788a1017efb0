/*
 * Sets the SSID on a WifiNetworkSuggestion builder that is being configured.
 */
package app.wifi.connect;

import android.net.wifi.WifiNetworkSuggestion;

public final class SuggestionSsidSetter {
    public static void setSsid(WifiNetworkSuggestion.Builder builder, String ssid) {
        builder.setSsid(ssid);
    }
}
