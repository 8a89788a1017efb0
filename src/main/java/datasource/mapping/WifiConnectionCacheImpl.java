/*
 * Keeps the last saved DeviceWifiConfig in memory as three separate fields and reads the Wi-Fi
 * state straight from the platform WifiManager. save fills the fields, get builds a new config
 * from them, and clear empties them again, so get fails after clear until the next save.
 */
package datasource.mapping;

import android.net.wifi.WifiManager;

import app.connection.state.DeviceWifiConfig;

public final class WifiConnectionCacheImpl implements WifiConnectionCache {
	/**
	 * Each of these three fields is null until save runs and again after clear, and get requires
	 * all three to be non-null.
	 */
	public String psk;
	public Boolean shouldChangeWifi;
	public String ssid;
	public final WifiManager wifiManager;

	public WifiConnectionCacheImpl(WifiManager wifiManager) {
		this.wifiManager = wifiManager;
	}

	@Override
	public void clear() {
		this.psk = null;
		this.shouldChangeWifi = null;
		this.ssid = null;
	}

	@Override
	public boolean isWifiEnabled() {
		return this.wifiManager.isWifiEnabled();
	}

	@Override
	public void save(DeviceWifiConfig wifiConfig) {
		this.ssid = wifiConfig.getSsid();
		this.psk = wifiConfig.getPsk();
		this.shouldChangeWifi = wifiConfig.getShouldChangeWifi();
	}

	@Override
	public DeviceWifiConfig get() {
		// The fields are read once into locals, so the null check and the constructor below use
		// the same values.
		String ssid = this.ssid;
		String psk = this.psk;
		Boolean shouldChangeWifi = this.shouldChangeWifi;
		// Only available after a configuration has been saved
		if (ssid == null || psk == null || shouldChangeWifi == null) {
			throw new RuntimeException("No connect before");
		}
		return new DeviceWifiConfig(ssid, psk, shouldChangeWifi);
	}
}
