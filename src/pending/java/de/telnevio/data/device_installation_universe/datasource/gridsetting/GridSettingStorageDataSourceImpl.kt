/*
 * Stores two separate mappings from components to ids in a Preferences DataStore, each as a JSON
 * object of strings under its own key. The read methods decode the whole JSON on each emission and
 * look up one component by its wire name. The save methods return cold flows that emit Loading,
 * merge the new entries over the stored map in one edit, then emit Success. reset clears both
 * mappings together.
 */
package de.telnevio.data.device_installation_universe.datasource.gridsetting

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.apierror.Resource
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import app.device2.GarvaVoRequestType.ComponentId
import connectionmode.toWireName
import de.telnevio.data.device_installation_universe.datasource.common.datastore.getDataDistinct
import app.gridsettings.model.GridSettingCodeId
import app.gridsettings.model.GridSettingTypeId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import typetoken.GridSettingStorageDataSource
import app.typetoken.StringMapTypeToken
import app.typetoken.StringMapTypeTokenAlt

class GridSettingStorageDataSourceImpl(
    private val dataStore: DataStore<Preferences>,
) : GridSettingStorageDataSource {

    private val gson = Gson()

    override suspend fun reset() {
        // Both keys are removed in one edit, so observers never see one mapping cleared while the
        // other remains.
        dataStore.edit { preferences ->
            preferences.remove(componentsToCodesKey)
            preferences.remove(componentsToTypesKey)
        }
    }

    override fun getGridSettingCodeId(componentIdConfig: ComponentId): Flow<GridSettingCodeId?> =
        dataStore.data.let { flow ->
            flow.getDataDistinct { preferences ->
                val componentToCodeString = try {
                    // A missing key and malformed JSON both end in a null result through the elvis
                    // return, so a corrupt stored value reads as no code instead of throwing.
                    preferences[componentsToCodesKey]?.let {
                        gson.fromJson<Map<String, String>>(
                            it,
                            StringMapTypeToken().type,
                        )
                    }
                } catch (e: JsonParseException) {
                    null
                } ?: return@getDataDistinct null

                // The lookup must use the same toWireName form as the save. After saving component
                // X with code "A", reading X returns GridSettingCodeId("A").
                componentToCodeString[componentIdConfig.toWireName()]
                    ?.let(::GridSettingCodeId)
            }
        }

    override fun saveGridSettingCodeIds(
        componentMapping: Map<ComponentId, GridSettingCodeId>,
    ): Flow<Resource<Unit>> = flow {
        // The flow is cold, so nothing is written until a collector runs it.
        emit(Resource.Loading(null))

        // The read, merge and write all happen inside one edit, so DataStore serializes them and
        // concurrent saves do not drop each other's entries.
        dataStore.edit { preferences ->
            val componentCodeString = try {
                preferences[componentsToCodesKey]?.let {
                    gson.fromJson<Map<String, String>>(
                        it,
                        object : TypeToken<Map<String, String>>() {}.type,
                    )
                }
            } catch (e: JsonParseException) {
                // Unparsable stored JSON is treated as empty, so this save replaces it with only
                // the new entries.
                null
            } ?: emptyMap()

            // Merge the new mappings into the stored ones
            val mutableMap = componentCodeString.toMutableMap()
            // Entries for other components are kept, and an entry with the same wire name is
            // replaced. Stored {"a":"1","b":"2"} plus a→"3" gives {"a":"3","b":"2"}.
            componentMapping.forEach { (componentId, code) -> mutableMap[componentId.toWireName()] = code.value }

            preferences[componentsToCodesKey] = gson.toJson(mutableMap)
        }
        // Success is emitted only after the edit returns; if the edit throws, the flow fails with
        // that exception instead of emitting Success.
        emit(Resource.Success(Unit))
    }

    override fun getGridSettingTypeId(componentIdConfig: ComponentId): Flow<GridSettingTypeId?> =
        dataStore.data.let { flow ->
            flow.getDataDistinct { preferences ->
                val componentToTypeString = try {
                    preferences[componentsToTypesKey]?.let {
                        gson.fromJson<Map<String, String>>(
                            it,
                            StringMapTypeTokenAlt().type,
                        )
                    }
                } catch (e: JsonParseException) {
                    null
                } ?: return@getDataDistinct null

                componentToTypeString[componentIdConfig.toWireName()]
                    ?.let(::GridSettingTypeId)
            }
        }

    override fun saveGridSettingTypeIds(componentMapping: Map<ComponentId, GridSettingTypeId>): Flow<Resource<Unit>> =
        flow {
            emit(Resource.Loading(null))

            // This follows the same steps as the code-id save but uses the types key, so saving
            // types leaves the stored codes untouched.
            dataStore.edit { preferences ->
                val componentTypeString = try {
                    preferences[componentsToTypesKey]?.let {
                        gson.fromJson<Map<String, String>>(
                            it,
                            object : TypeToken<Map<String, String>>() {}.type,
                        )
                    }
                } catch (e: JsonParseException) {
                    null
                } ?: emptyMap()

                // Merge the new mappings into the stored ones
                val mutableMap = componentTypeString.toMutableMap()
                componentMapping.forEach { (componentId, code) -> mutableMap[componentId.toWireName()] = code.value }

                preferences[componentsToTypesKey] = gson.toJson(mutableMap)
            }
            emit(Resource.Success(Unit))
        }

    companion object {
        /**
         * These key strings name data that is already persisted, so renaming them makes previously
         * stored mappings unreadable.
         */
        val componentsToCodesKey = stringPreferencesKey("key.universe.storage.gridsetting.components-to-codes")
        val componentsToTypesKey = stringPreferencesKey("key.universe.storage.gridsetting.components-to-types")
    }
}
