/*
 * Converts update properties to a SetAccessRequest, or to null when automaticUpdateDevices is
 * null.
 */
package api.mapper

import app.subdevice.SubDeviceUpdatePropertiesV2
import domain.access.SetAccessRequest

fun SubDeviceUpdatePropertiesV2.toDomain(): SetAccessRequest? =
    this.automaticUpdateDevices?.let { SetAccessRequest(it) }
