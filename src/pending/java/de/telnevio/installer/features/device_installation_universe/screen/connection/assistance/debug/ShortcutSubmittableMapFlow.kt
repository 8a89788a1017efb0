/*
 * Presents a flow of unit resources as a cold flow of config resources. Each collection collects
 * the upstream once through a new ShortcutSubmittableMapCollector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import commissioning.DeviceConnectionConfigWithEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource

internal class ShortcutSubmittableMapFlow internal constructor(
  private val upstream: Flow<Resource<Unit>>,
  private val config: DeviceConnectionConfigWithEntryPoint) :
    Flow<Resource<DeviceConnectionConfigWithEntryPoint>> {
  /**
   * Nothing runs until collect is called.
   */
  override suspend fun collect(collector: FlowCollector<Resource<DeviceConnectionConfigWithEntryPoint>>) =
      upstream.collect(ShortcutSubmittableMapCollector(collector,config))
}
