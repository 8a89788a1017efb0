/*
 * A timer task that ends a Wi-Fi connection attempt for one SSID when it fires. It holds the
 * connector and SSID it was created with, and it acts on the connector's shared state: the
 * connectivity manager, the failure callback, the pending SSID and the logger.
 */
package app.wifi.connect;

import de.telnevio.apps.android.core.entity.LogMessage;

import text.StringFormatter;

import java.util.TimerTask;

public final class NetworkTimeoutTask extends TimerTask {
    public final BaseWifiConnector connection;
    public final String ssid;

    public NetworkTimeoutTask(BaseWifiConnector baseWifiConnector, String ssid) {
        this.connection = baseWifiConnector;
        this.ssid = ssid;
    }

    // Gives up on the pending connection, reports the failure and logs the timeout.
    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        BaseWifiConnector baseWifiConnector = this.connection;
        baseWifiConnector.disconnect();
        try {
            // unregisterNetworkCallback throws IllegalArgumentException when the callback is not
            // registered. Catching it lets the failure still be reported.
            baseWifiConnector.connectivityManager.unregisterNetworkCallback(baseWifiConnector);
        } catch (IllegalArgumentException e) {
        }
        baseWifiConnector.onFailure.invoke(this.ssid);
        baseWifiConnector.pendingSsid = "";
        LogMessage.ErrorMessage message = new LogMessage.ErrorMessage(new Throwable(StringFormatter.concat("Can't connect to wifi: ", this.ssid, " | Timeout")));
        baseWifiConnector.logger.log(message);
    }
}
