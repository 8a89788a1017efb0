/*
 * Single-method source of a DeviceInfo value.
 */
package app.deviceinfo;

public interface DeviceInfoProvider {
    DeviceInfo getDeviceInfo();
}
