package datasource.mapping;

import android.net.wifi.WifiManager;

import app.connection.state.DeviceWifiConfig;

/**
 * Keeps the saved configuration in three nullable fields; all three must be set for get to
 * succeed.
 */
public final class WifiConnectionCacheImpl implements WifiConnectionCache {
	public String bssid;
	public Boolean secured;
	public String ssid;
	public final WifiManager wifiManager;

	public WifiConnectionCacheImpl(WifiManager wifiManager) {
		this.wifiManager = wifiManager;
	}

	@Override
	public void clear() {
		this.bssid = null;
		this.secured = null;
		this.ssid = null;
	}

	@Override
	public boolean isWifiEnabled() {
		return this.wifiManager.isWifiEnabled();
	}

	@Override
	public void save(DeviceWifiConfig wifiConfig) {
		this.ssid = wifiConfig.getSsid();
		// The field named bssid stores the psk, and secured stores shouldChangeWifi, so get
		// rebuilds the same values.
		this.bssid = wifiConfig.getPsk();
		this.secured = wifiConfig.getShouldChangeWifi();
	}

	@Override
	public DeviceWifiConfig get() {
		String ssid = this.ssid;
		String bssid = this.bssid;
		Boolean secured = this.secured;
		// Only available after a configuration has been saved
		if (ssid == null || bssid == null || secured == null) {
			// Thrown when get is called before save or after clear.
			throw new RuntimeException("No connect before");
		}
		return new DeviceWifiConfig(ssid, bssid, secured);
	}
}
