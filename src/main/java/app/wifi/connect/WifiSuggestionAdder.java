/*
 * Submits a list of Wi-Fi network suggestions to the system WifiManager in one call.
 */
package app.wifi.connect;

import android.net.wifi.WifiManager;

import java.util.List;

public final class WifiSuggestionAdder {
    public static void addSuggestions(WifiManager wifiManager, List list) {
        wifiManager.addNetworkSuggestions(list);
    }
}
