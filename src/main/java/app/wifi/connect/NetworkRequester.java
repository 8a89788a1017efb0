/*
 * Asks the connectivity manager for a network that matches the request, with the Wi-Fi connector
 * registered as the callback that receives the result.
 */
package app.wifi.connect;

import android.net.ConnectivityManager;
import android.net.NetworkRequest;

public final class NetworkRequester {
    // Requests the network with a timeout of 60 seconds.
    public static void requestNetwork(ConnectivityManager connectivityManager, NetworkRequest networkRequest, Api29WifiConnector api29WifiConnector) {
        connectivityManager.requestNetwork(networkRequest, api29WifiConnector, 60000);
    }
}
