/*
 * Creates a new WifiNetworkSpecifier builder to describe one Wi-Fi network to request.
 */
package app.wifi.connect;

import android.net.wifi.WifiNetworkSpecifier;

public final class SpecifierBuilderFactory {
    public static WifiNetworkSpecifier.Builder newBuilder() {
        return new WifiNetworkSpecifier.Builder();
    }
}
