package holder

import app.apierror.Resource
import app.gms.GmsActivePowerConfig
import app.repository.gms.GmsCoreRepository
import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode
import de.telnevio.domain.device_installation_universe.interactor.meter.emitEnergyMeterAvailability
import holders3.CombinedDataHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

/**
 * The active power method screen's reads (for its view model): whether feed-in
 * limitation is active (the device has an energy meter at its grid connection point, as the external
 * API access reads it) and the device's active power mode from the gms-core twin.
 */
class ActivePowerConfigDataHolder(
    private val gmsCoreRepository: GmsCoreRepository,
    private val combinedDataHolder: CombinedDataHolder,
) {
    fun feedInLimitation(refresh: Boolean): Flow<Resource<Boolean?>> =
        combinedDataHolder.featureRepository.supportedFeatures().take(1).flatMapLatest { features ->
            flow { emitEnergyMeterAvailability(features, combinedDataHolder, refresh) }
        }

    fun activePowerConfig(refresh: Boolean): Flow<Resource<GmsActivePowerConfig>> =
        gmsCoreRepository.observeConfigStates(refresh).map { resource ->
            val config = resource.value?.let { GmsActivePowerConfig(GmsCoreActivePowerMode.entries, it.activePowerMode) }
            when (resource) {
                is Resource.Success -> Resource.Success(config)
                is Resource.Loading -> Resource.Loading(config)
                is Resource.Empty -> Resource.Empty(config)
                is Resource.Error -> Resource.Error(resource.reason, resource.throwable, config)
            }
        }
}
