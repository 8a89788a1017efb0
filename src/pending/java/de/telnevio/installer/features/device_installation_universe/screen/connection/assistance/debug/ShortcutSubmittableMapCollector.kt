/*
 * Lets a collector of config resources receive unit resources. Each incoming resource is passed
 * downstream as the same variant.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import commissioning.DeviceConnectionConfigWithEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource

// Keeps the state of each resource but replaces its payload with the connection config.
internal class ShortcutSubmittableMapCollector internal constructor(
  private val collector: FlowCollector<Resource<DeviceConnectionConfigWithEntryPoint>>,
  private val config: DeviceConnectionConfigWithEntryPoint) : FlowCollector<Resource<Unit>> {
  override suspend fun emit(it: Resource<Unit>) {
    collector.emit(when(it) {
      is Resource.Success->{
        // Success always carries the config, whatever its unit value.
        Resource.Success(config)
      }
      is Resource.Loading-> {
        // For example, Loading(null) stays Loading(null), while Loading(Unit) becomes
        // Loading(config).
        Resource.Loading(if (it.value!=null) config else null)
      }
      is Resource.Empty-> {
        Resource.Empty(if (it.value!=null) config else null)
      }
      is Resource.Error-> {
        // The reason and throwable pass through unchanged.
        Resource.Error(it.reason,if (it.value!=null) config else null,it.throwable)
      }
    })
  }
}
