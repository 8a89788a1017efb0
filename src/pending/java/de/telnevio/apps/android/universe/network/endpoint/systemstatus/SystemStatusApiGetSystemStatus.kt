/*
 * Exposes the system status API call as a callable suspend function.
 */
package de.telnevio.apps.android.universe.network.endpoint.systemstatus

internal class SystemStatusApiGetSystemStatus(val api: SystemStatusApi) {

  suspend operator fun invoke() = api.getSystemStatus()
}
