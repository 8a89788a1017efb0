/*
 * Koin single definition that chooses a Wi-Fi connector by the device's Android API level. Both
 * connectors receive the same WifiManager and ConnectivityManager from the scope.
 */
package app.di2;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import app.di3.ClassReferenceHelper;
import app.wifi.connect.Api29WifiConnector;
import app.wifi.connect.LegacyWifiConnector;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class NetworkStateMonitorFactory implements Function2 {
    @Override
    public final Object invoke(Object $this$single, Object it) {
        Scope scope = (Scope) $this$single;
        ParametersHolder parametersHolder = (ParametersHolder) it;
        WifiManager wifiManager = (WifiManager) scope.get(ClassReferenceHelper.classReference(scope, "$this$single", parametersHolder, "it", WifiManager.class), null, null);
        int sdk = Build.VERSION.SDK_INT;
        ConnectivityManager connectivityManager = (ConnectivityManager) scope.get(Reflection.getOrCreateKotlinClass(ConnectivityManager.class), null, null);
        // API 29 (Android 10) and above get Api29WifiConnector; for example, SDK 28 falls through
        // to the legacy connector below.
        if (sdk >= 29) {
            return new Api29WifiConnector(wifiManager, connectivityManager);
        }
        LegacyWifiConnector legacyConnector = new LegacyWifiConnector(wifiManager, connectivityManager);
        // Only the legacy connector has networkId written, set to -2 before it is returned.
        legacyConnector.networkId = -2;
        return legacyConnector;
    }
}
