/*
 * Gives the Unit DataState of device registration its own inline-wrapped type.
 */
package app.devicemanager.overview

import app.apierror.DataState

@JvmInline
value class RegisteringDevicesProgressResult(val value: DataState<Unit>)
