/*
 * Adapts the power factor abs Q mode data source to PowerFactorAbsQModeRepository. Reads always
 * target the current device, while writes target a component the caller chooses.
 */
package app.repository.reactivepower

import app.apierror.Resource
import app.apierror.mapToUnit
import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_abs_q_mode.v2.TorriLorFactorAbsQModeApiDataSourceV2Impl
import gms.reactivepower.data.TorriLorFactorAbsQModeData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class TorriLorFactorAbsQModeRepositoryV2Impl(
    private val dataSource: TorriLorFactorAbsQModeApiDataSourceV2Impl
) : PowerFactorAbsQModeRepository {

    /**
     * Reads are fixed to ComponentId.CurrentDevice, so this method takes no component parameter.
     */
    override fun observePowerFactorAbsQMode(): Flow<Resource<TorriLorFactorAbsQModeData>> =
        dataSource.getTorriLorFactorAbsQModeData(ComponentId.CurrentDevice)


    /**
     * Each emitted Resource is passed through mapToUnit, so callers receive the outcome of the
     * write without the data source's payload.
     */
    override fun setTorriLorFactorAbsQModeData(
        data: TorriLorFactorAbsQModeData,
        componentIdConfig: ComponentId
    ): Flow<Resource<Unit>> =
        dataSource.setTorriLorFactorAbsQModeData(data, componentIdConfig).map { resource -> resource.mapToUnit() }
}
