/*
 * Emits into an enclosing flow whether the current device has an energy meter. When the PccMeters
 * feature is absent, the answer is a single Success(false). Otherwise the energy meter
 * repository's states are forwarded, each mapped to whether the PCC configuration holds a matching
 * meter.
 */
package de.telnevio.domain.device_installation_universe.interactor.meter

import app.apierror.Resource
import de.telnevio.apps.android.universe.repository.common.factory.mapResource
import app.device.hasFeature
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import domain.features.SupportedFeatures
import energymeter.findMatchingMeter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import holders3.CombinedDataHolder
import app.device2.GarvaVoRequestType

/**
 * forceRefresh is passed on as the repository's refresh flag. emitAll suspends the caller until
 * the repository flow completes.
 */
internal suspend fun FlowCollector<Resource<Boolean?>>.emitEnergyMeterAvailability(
    features: SupportedFeatures,
    dataHolder: CombinedDataHolder,
    forceRefresh: Boolean,
) {
    val hasEM = features.hasFeature(
        featureType = FeatureType.PccMeters,
        device = GarvaVoRequestType.ComponentId.CurrentDevice,
    )
    if (hasEM) {
        // An energy meter is present when the PCC configuration contains a matching meter
        emitAll(
            dataHolder
                .energyMeterRepository
                .observeDataState(refresh = forceRefresh)
                .map { resource ->
                    resource.mapResource(mapper = { pccConfig -> pccConfig.findMatchingMeter() != null })
                },
        )
    } else {
        // This is the only value emitted on this branch, with no preceding Loading state and no
        // repository access.
        emit(Resource.Success(false))
    }
}
