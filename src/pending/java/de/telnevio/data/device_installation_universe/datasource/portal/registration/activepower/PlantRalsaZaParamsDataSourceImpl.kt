/*
 * Stores one PlantRalsaZaParams value in a Preferences DataStore as a JSON string under a single
 * key, and reads it back as a Flow. Saving converts ActivePowerValueType into
 * LocalActivePowerValueType and serializes the resulting LocalPlantGridManagementParams with Gson.
 * Observing parses that JSON through getJsonDataDistinct and maps the local type back. The two
 * enum mappings are inverses, so a saved value comes back with the same type and numbers. reset
 * removes the key.
 */
package de.telnevio.data.device_installation_universe.datasource.portal.registration.activepower

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.params.PlantRalsaZaParams
import com.google.gson.Gson
import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.ActivePowerValueType
import de.telnevio.data.device_installation_universe.datasource.common.datastore.getJsonDataDistinct
import de.telnevio.data.device_installation_universe.datasource.portal.registration.activepower.model.LocalActivePowerValueType
import localparams.LocalPlantGridManagementParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import gridparams.PlantGridManagementParamsDataSource

@Suppress("PrivatePropertyName")
class PlantRalsaZaParamsDataSourceImpl(private val dataStore: DataStore<Preferences>) :
    PlantGridManagementParamsDataSource {

    private val gson = Gson()

    override suspend fun reset() {
        dataStore.edit { it.remove(plantRalsaZaParamsKey) }
    }

    override suspend fun savePlantRalsaZaParams(
        params: PlantRalsaZaParams,
    ) {
        // The whole record is rewritten as one string inside a single edit transaction, so the
        // type and both values always change together.
        dataStore.edit { mutablePreferences ->
            mutablePreferences[plantRalsaZaParamsKey] =
                params.run {
                    gson.toJson(
                        LocalPlantGridManagementParams(
                            type = when (valueType) {
                                ActivePowerValueType.Absolute -> LocalActivePowerValueType.Absolute
                                ActivePowerValueType.Relative -> LocalActivePowerValueType.Relative
                                ActivePowerValueType.ZeroExport -> LocalActivePowerValueType.ZeroExport
                                ActivePowerValueType.Off -> LocalActivePowerValueType.Off
                            },
                            valueAbsoluteInKw = valueAbsoluteInKw,
                            valueRelativeInPercent = valueRelativeInPercent,
                        ),
                    )
                }
        }
    }

    override fun observePlantRalsaZaParams(
    ): Flow<PlantRalsaZaParams?> {
        return dataStore.data.getJsonDataDistinct<LocalPlantGridManagementParams>(
            plantRalsaZaParamsKey,
            gson,
        ).map {
            // A null record from the helper and a record without a type both yield null, so
            // callers cannot build params without a value type.
            if (it == null || it.type == null) null
            else PlantRalsaZaParams(
                valueType =
                when (it.type) {
                    LocalActivePowerValueType.Absolute -> ActivePowerValueType.Absolute
                    LocalActivePowerValueType.Relative -> ActivePowerValueType.Relative
                    LocalActivePowerValueType.ZeroExport -> ActivePowerValueType.ZeroExport
                    LocalActivePowerValueType.Off -> ActivePowerValueType.Off
                },
                valueAbsoluteInKw = it.valueAbsoluteInKw,
                valueRelativeInPercent = it.valueRelativeInPercent,
            )
        }
    }

    companion object {
        /**
         * This string is the stored key name, and changing it leaves previously saved params
         * unreachable.
         */
        private val plantRalsaZaParamsKey =
            stringPreferencesKey("plantRalsaZaParams")
    }
}
