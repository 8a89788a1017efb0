/*
 * Contract for an in-memory store of one device Wi-Fi configuration, plus a check of whether Wi-Fi
 * is enabled.
 */
package datasource.mapping;

import app.connection.state.DeviceWifiConfig;

public interface WifiConnectionCache {
	boolean isWifiEnabled();

	void save(DeviceWifiConfig wifiConfig);

	DeviceWifiConfig get();

	void clear();
}
