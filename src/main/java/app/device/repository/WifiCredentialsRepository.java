/*
 * Synchronous storage contract for WifiCredentials with clear, save and get methods.
 */
package app.device.repository;

import app.installation.WifiCredentials;

public interface WifiCredentialsRepository {
    void clear();
    void save(WifiCredentials.Data wifiCredentialsData);
    WifiCredentials get();
}
