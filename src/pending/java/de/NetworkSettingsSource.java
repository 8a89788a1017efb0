/*
 * Declares the contract for Wi-Fi network settings: observing state and the current connection,
 * enabling or disabling, and connecting or disconnecting. Every operation returns its outcome as a
 * flow.
 */
package de;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;
import app.wifi.WifiConfiguration2;

import de.telnevio.apps.android.digitaltwin.entity.network.IpV4InterfaceSetting;
import de.telnevio.apps.android.digitaltwin.entity.network.wifi.WifiSecurityMode;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1;

public interface NetworkSettingsSource {

    FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1 observeState();

    Flow<Resource<Unit>> setEnabled(boolean enabled);

    Flow<Resource<WifiConfiguration2>> observeConnection();

    /**
     * The IPv4 interface setting is passed together with the credentials and security mode of the
     * network being joined.
     */
    Flow connect(String ssid, String password, WifiSecurityMode wifiSecurityMode, IpV4InterfaceSetting options);

    Flow disconnect();
}
