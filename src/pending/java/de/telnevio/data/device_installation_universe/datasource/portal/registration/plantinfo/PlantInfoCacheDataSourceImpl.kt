/*
 * Keeps the fields dcPowerInputMax, peakPower and timeZone from a PlantInfo in a Preferences
 * DataStore and exposes each one as a Flow. savePlantInfo writes every field in one edit and
 * clears the key of any field that is null, so the stored keys match the last saved PlantInfo.
 * reset clears all three keys. The getters read dataStore.data through getDataDistinctByKey, and
 * each getter uses one of the companion keys.
 */
package de.telnevio.data.device_installation_universe.datasource.portal.registration.plantinfo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import de.telnevio.data.device_installation_universe.datasource.common.datastore.getDataDistinctByKey
import kotlinx.coroutines.flow.Flow
import plantinfo.PlantInfo
import repository.settings.SettingsRepository

internal class PlantInfoCacheDataSourceImpl(
    private val dataStore: DataStore<Preferences>,
) : SettingsRepository {

    override suspend fun reset() {
        dataStore.edit {
            it.remove(dcPowerInputMaxKey)
            it.remove(peakPowerKey)
            it.remove(timeZoneKey)
        }
    }

    override suspend fun savePlantInfo(plantInfo: PlantInfo) {
        dataStore.edit {
            val dcPowerInputMax = plantInfo.dcPowerInputMax
            if (dcPowerInputMax != null) {
                it[dcPowerInputMaxKey] = dcPowerInputMax.toDouble()
            } else {
                // The key is removed rather than left alone, so a value from an earlier save does
                // not outlive a save in which the field is null.
                it.remove(dcPowerInputMaxKey)
            }
            val peakPower = plantInfo.peakPower
            if (peakPower != null) {
                it[peakPowerKey] = peakPower.toDouble()
            } else {
                it.remove(peakPowerKey)
            }
            val timeZone = plantInfo.timeZone
            if (timeZone != null) {
                it[timeZoneKey] = timeZone
            } else {
                it.remove(timeZoneKey)
            }
        }
    }

    /**
     * Each getter is tied to the key it passes, not to its own name: this one emits the string
     * stored under timeZoneKey.
     */
    override fun getDeviceName(): Flow<String?> = dataStore.data.getDataDistinctByKey(timeZoneKey)
    override fun getPowerLimit(): Flow<Double?> = dataStore.data.getDataDistinctByKey(dcPowerInputMaxKey)
    override fun getPowerFactor(): Flow<Double?> = dataStore.data.getDataDistinctByKey(peakPowerKey)

    companion object {
        // These strings are the persisted key names, so changing one leaves values that were
        // already stored under the old name unreachable.
        private val dcPowerInputMaxKey = doublePreferencesKey("dcPowerInputMax")
        private val peakPowerKey = doublePreferencesKey("peakPower")
        private val timeZoneKey = stringPreferencesKey("timeZone")
    }
}
