/*
 * Adapts the TorriLorFactor constant mode API data source to PowerFactorConstantModeRepository,
 * passing reads and writes straight through to it.
 */
package app.repository.powerfactor

import app.apierror.Resource
import app.digitaltwin.powerfactor.TorriLorFactorConstantModeData
import kotlinx.coroutines.flow.Flow
import app.device2.GarvaVoRequestType.ComponentId
import app.apierror.mapToUnit
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_constant_mode.v2.TorriLorFactorConstantModeApiDataSourceV2Impl
import kotlinx.coroutines.flow.map

class TorriLorFactorConstantModeRepositoryV2Impl(
    private val gmsApi: TorriLorFactorConstantModeApiDataSourceV2Impl
) : PowerFactorConstantModeRepository {

    /**
     * Always observes ComponentId.CurrentDevice, whatever component a write targets.
     */
    override fun observe(): Flow<Resource<TorriLorFactorConstantModeData>> =
        gmsApi.getTorriLorFactorConstantModeData(ComponentId.CurrentDevice)

    /**
     * Writes to the given component and turns each emitted resource into a Unit result with
     * mapToUnit, so callers see only the outcome and not returned data.
     */
    override fun setPowerFactorConstantModeData(
        data: TorriLorFactorConstantModeData,
        componentIdConfig: ComponentId
    )= gmsApi.setTorriLorFactorConstantModeData(data, componentIdConfig).map { it.mapToUnit() }
}
