package domain

import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.entity.energymeter.EnergyMeter
import kotlinx.coroutines.flow.Flow
import pcc.PccConfig

/**
 * The device's energy meter settings at the grid connection point (implemented by
 * EnergyMeterRepositoryV2Impl, read by the meter settings' view model).
 */
interface EnergyMeterRepository {
    fun observeDataState(refresh: Boolean): Flow<Resource<PccConfig>>

    suspend fun reset()

    fun setEnergyMeterAutomatically(energyMeter: EnergyMeter): Flow<Resource<PccConfig>>

    fun setEnergyMeterManually(energyMeter: EnergyMeter): Flow<Resource<PccConfig>>
}
