/*
 * Picks an image stream for a cluster type and forwards every identifier from that stream into the
 * given collector. The branch is chosen by the enum's ordinal. Only ordinal 2 watches the real
 * device image, which it unwraps from the use case's Resource stream through ImageIdentifierFlow.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceImageUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class ClusterTypeImageTransform(
    private val observeDeviceImageUseCase: ObserveDeviceImageUseCase,
) {
    // Without a cluster type the image is unknown; the first two cluster types show the plant image.
    suspend operator fun invoke(collector: FlowCollector<ImageIdentifier>, clusterType: ClusterType?) = collector.emitAll(
        when (clusterType?.ordinal) {
            null -> flowOf(ImageIdentifier.Unknown)
            0, 1 -> flowOf(ImageIdentifier.Plant)
            // emitAll suspends the caller until the observed device image flow completes.
            2 -> ImageIdentifierFlow(observeDeviceImageUseCase.observe())
            else -> throw NoWhenBranchMatchedException()
        },
    )
}
