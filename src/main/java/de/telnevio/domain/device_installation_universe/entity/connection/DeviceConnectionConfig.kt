/*
 * Immutable, serializable value object holding a device's serial number, optional name and image,
 * WiFi credentials and a network-switch flag, with value-based equality, hashing and printing over
 * these six properties.
 */
package de.telnevio.domain.device_installation_universe.entity.connection

import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier
import java.io.Serializable

/**
 * Parameters for connecting to a device.
 */
class DeviceConnectionConfig(
    val serialNumber: String,
    val deviceName: String?,
    val deviceImage: ImageIdentifier?,
    /** Network name for WiFi connection. */
    val ssid: String,
    /** Network password for WiFi connection. */
    val psk: String,
    // Flag which indicates whether we are trying to switch the WiFi network.
    val shouldChangeWifi: Boolean
) : Serializable {
    /**
     * Two configs are equal only when all six properties match; the class is final, so no subclass
     * can break symmetry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceConnectionConfig) return false

        if (serialNumber != other.serialNumber) return false
        if (deviceName != other.deviceName) return false
        if (deviceImage != other.deviceImage) return false
        if (ssid != other.ssid) return false
        if (psk != other.psk) return false
        if (shouldChangeWifi != other.shouldChangeWifi) return false

        return true
    }

    /**
     * Folds the same six fields that equals compares with multiplier 31, so equal configs hash
     * alike; a null name or image adds 0.
     */
    override fun hashCode(): Int {
        var result = serialNumber.hashCode()
        result = 31 * result + (deviceName?.hashCode() ?: 0)
        result = 31 * result + (deviceImage?.hashCode() ?: 0)
        result = 31 * result + ssid.hashCode()
        result = 31 * result + psk.hashCode()
        result = 31 * result + shouldChangeWifi.hashCode()
        return result
    }

    /**
     * Prints every constructor property by name, ssid and psk included, in the form a data class
     * would use.
     */
    override fun toString() =
        "DeviceConnectionConfig(serialNumber=$serialNumber, deviceName=$deviceName, deviceImage=$deviceImage, ssid=$ssid, psk=$psk, shouldChangeWifi=$shouldChangeWifi)"
}
