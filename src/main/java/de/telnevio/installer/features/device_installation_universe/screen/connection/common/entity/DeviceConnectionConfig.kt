/*
 * Holds the values one device connection needs: a serial number, an optional name and image, an
 * ssid and psk, and the shouldChangeWifi flag. As a Serializable data class, it compares by value.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.common.entity

import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier
import java.io.Serializable

data class DeviceConnectionConfig(
    val serialNumber: String,
    val deviceName: String?,
    val deviceImage: ImageIdentifier?,
    val ssid: String,
    val psk: String,
    val shouldChangeWifi: Boolean,
) : Serializable
