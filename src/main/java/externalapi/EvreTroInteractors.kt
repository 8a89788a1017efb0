package externalapi

import app.apierror.Resource
import app.device.hasFeature
import app.device2.GarvaVoRequestType
import app.featurerepository.FeatureRepository
import app.repository.gms.GmsCoreRepository
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import de.telnevio.domain.device_installation_universe.interactor.gms.evretro.SetIsSmaCloudEnabledUseCaseTransform
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take

/**
 * Writes whether the device's grid management takes its limits from the cloud (written from its
 * callers: `EvreTroInteractorsFactory` builds it, the external API access screen's save handler
 * runs [execute], whose steps the first commit's `SetIsSmaCloudEnabledUseCase` / `HasEnergyMeterUseCase`
 * lambdas name: the device's supported features once, whether an energy meter is there, then the
 * write through `SetIsSmaCloudEnabledUseCaseTransform`).
 *
 * A device without PCC meters has no energy meter and is not asked (the rule of the first commit's
 * `emitEnergyMeterAvailability`). The energy meter read of a device with PCC meters
 * (`universe/repository/energymeter/v2`) is not in the build yet: such a device is not written and
 * the write ends with an error.
 */
class EvreTroInteractors(
    val gmsCoreRepository: GmsCoreRepository,
    val featureRepository: FeatureRepository,
) {
    fun execute(isEnabled: Boolean): Flow<Resource<Unit>> =
        featureRepository.supportedFeatures().take(1)
            .flatMapLatest { features ->
                if (features.hasFeature(FeatureType.PccMeters, GarvaVoRequestType.ComponentId.CurrentDevice)) {
                    flowOf(Resource.Error(throwable = UnsupportedOperationException("The energy meter read is not in the build")))
                } else {
                    flow { SetIsSmaCloudEnabledUseCaseTransform(this@EvreTroInteractors, isEnabled)(flowOf(Resource.Success(false)), this) }
                }
            }
            .distinctUntilChanged()
}
