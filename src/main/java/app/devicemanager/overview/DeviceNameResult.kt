/*
 * Gives a device name held as Resource<String> its own inline-wrapped type.
 */
package app.devicemanager.overview

import app.apierror.Resource

@JvmInline
value class DeviceNameResult(val value: Resource<String>)
