/*
 * Attaches a network specifier to a NetworkRequest builder, narrowing which networks the request
 * matches.
 */
package app.wifi.connect;

import android.net.NetworkRequest;
import android.net.NetworkSpecifier;

public final class NetworkSpecifierSetter {
    public static void setSpecifier(NetworkRequest.Builder builder, NetworkSpecifier networkSpecifier) {
        builder.setNetworkSpecifier(networkSpecifier);
    }
}
