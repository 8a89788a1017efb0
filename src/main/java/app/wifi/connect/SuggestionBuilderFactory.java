/*
 * Creates a new WifiNetworkSuggestion builder for a network to suggest to the system.
 */
package app.wifi.connect;

import android.net.wifi.WifiNetworkSuggestion;

public final class SuggestionBuilderFactory {
    public static WifiNetworkSuggestion.Builder newBuilder() {
        return new WifiNetworkSuggestion.Builder();
    }
}
