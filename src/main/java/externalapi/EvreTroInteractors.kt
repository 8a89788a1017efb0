package externalapi

import app.apierror.Resource
import app.repository.gms.GmsCoreRepository
import de.telnevio.domain.device_installation_universe.interactor.gms.evretro.SetIsSmaCloudEnabledUseCaseTransform
import de.telnevio.domain.device_installation_universe.interactor.meter.emitEnergyMeterAvailability
import holders3.CombinedDataHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take

/**
 * Writes whether the device's grid management takes its limits from the cloud
 * (`EvreTroInteractorsFactory` builds it, the external API access screen's save handler
 * runs [execute], whose steps the `SetIsSmaCloudEnabledUseCase` / `HasEnergyMeterUseCase`
 * lambdas name: the device's supported features once, whether an energy meter is there, then the
 * write through `SetIsSmaCloudEnabledUseCaseTransform`).
 *
 * Whether an energy meter is there follows `emitEnergyMeterAvailability` over the
 * [CombinedDataHolder]: a device without PCC meters has none and is not asked, a device with PCC
 * meters has one when its grid connection point uses one of them (pcc-meters/v2 twin).
 */
class EvreTroInteractors(
    val gmsCoreRepository: GmsCoreRepository,
    val combinedDataHolder: CombinedDataHolder,
) {
    fun execute(isEnabled: Boolean): Flow<Resource<Unit>> =
        combinedDataHolder.featureRepository.supportedFeatures().take(1)
            .flatMapLatest { features ->
                val hasEnergyMeter = flow { emitEnergyMeterAvailability(features, combinedDataHolder, forceRefresh = false) }
                flow { SetIsSmaCloudEnabledUseCaseTransform(this@EvreTroInteractors, isEnabled)(hasEnergyMeter, this) }
            }
            .distinctUntilChanged()
}
