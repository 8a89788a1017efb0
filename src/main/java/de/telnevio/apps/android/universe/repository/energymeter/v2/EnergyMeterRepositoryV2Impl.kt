/*
 * Serves energy-meter configuration as a flow of Resource<PccConfig> from a state factory that
 * joins the endpoint's meter fetch with a screen state holder used as cache; both setters send a
 * meter to the endpoint, then reset that cache.
 */
package de.telnevio.apps.android.universe.repository.energymeter.v2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import domain.EnergyMeterRepository

import app.apierror.Resource

import app.state.holder.ScreenStateHolder

import de.telnevio.apps.android.core.extensions.onEachSuccess as transform
import de.telnevio.apps.android.digitaltwin.entity.energymeter.EnergyMeter
import de.telnevio.apps.android.digitaltwin.network.endpoint.energymeter.v2.EnergyMeterApiDataSourceV2Impl

import pcc.PccConfig

import repository.IdentityLambda
import statefactory.create

class EnergyMeterRepositoryV2Impl(
    val endpoint: EnergyMeterApiDataSourceV2Impl,
    val energyMeterCacheDataSource: ScreenStateHolder<PccConfig>
) : EnergyMeterRepository {
    /**
     * SupervisorJob stops one failed launch here from cancelling later ones.
     */
    val scope = CoroutineScope(SupervisorJob())

    /**
     * IdentityLambda passes fetched values to the cache unchanged.
     */
    val dataStateFactory = create(
        dataProvider = endpoint::getMeters,
        cacheValueProvider = energyMeterCacheDataSource::observePccConfigurationState,
        toCacheValue = IdentityLambda(),
        cacheValueUpdate = energyMeterCacheDataSource::updateCacheState,
        coroutineScope = scope
    )

    override fun observeDataState(refresh: Boolean): Flow<Resource<PccConfig>> = dataStateFactory.load(refresh)

    override suspend fun reset() {
        // launch returns at once, so reset may finish before the cache is reset.
        scope.launch { energyMeterCacheDataSource.reset() }
    }

    /**
     * Each emitted value passes through onEachSuccess, imported as transform, which is given
     * reset().
     */
    override fun setEnergyMeterAutomatically(energyMeter: EnergyMeter) =
        endpoint.setEnergyMeter(energyMeter)
            .transform { reset() }
            .map { it }

    /**
     * Same chain as the automatic setter.
     */
    override fun setEnergyMeterManually(energyMeter: EnergyMeter) =
        endpoint.setEnergyMeter(energyMeter)
            .transform { reset() }
            .map { it }
}
