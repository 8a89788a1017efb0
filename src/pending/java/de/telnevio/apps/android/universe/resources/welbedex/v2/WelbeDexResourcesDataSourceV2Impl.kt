/*
 * Builds the two default energy-management profiles for a request by reading bundled JSON
 * resources, parsing them with Gson and giving each a fresh random id and the caller's localized
 * name. The public flow creates the ids, loads both profiles at the same time through the private
 * loader on the IO dispatcher, and emits one result holding the self-consumption id and whichever
 * profiles parsed.
 */
package de.telnevio.apps.android.universe.resources.welbedex.v2

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import datasource.EnergyManagementResourcesDataSource
import welbedex.WelbeDexDefaultProfileConfigResult
import welbedex.WelbeDexProfileRequest
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import profile.EnergyManagementDefaultProfileConfig
import resources.ResourceContext

class WelbeDexResourcesDataSourceV2Impl(
    private val contextProvider: ResourceContext,
): EnergyManagementResourcesDataSource {

    /**
     * flowOn applies this to the whole flow body, so the resource reads happen on IO threads
     * rather than the collector's thread.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    private data class WelbeDexDefaultProfileMapping(val id: String, val localizedName: String, val jsonFileName: String)

    private suspend fun getDefaultProfileFromJsonOrNull(
        welbeDexProfileMapping: WelbeDexDefaultProfileMapping
    ): EnergyManagementDefaultProfileConfig? {
        val jsonFile = contextProvider.getResourceAsString(welbeDexProfileMapping.jsonFileName)
        val selfConsumptionFileToken = object : TypeToken<EnergyManagementDefaultProfileConfig?>() {}.type
        return try {
            // A null parse result skips the copy and returns null; otherwise the name and id from
            // the JSON are replaced by the mapping's values.
            Gson().fromJson<EnergyManagementDefaultProfileConfig?>(jsonFile, selfConsumptionFileToken)?.let {
                it.copy(name = welbeDexProfileMapping.localizedName, id = welbeDexProfileMapping.id)
            }
        } catch (ex: JsonSyntaxException) {
            null
        }
    }

    @OptIn(ExperimentalUuidApi::class)
    override fun getWelbeDexDefaultProfileConfig(
        request: WelbeDexProfileRequest
    ): Flow<WelbeDexDefaultProfileConfigResult> = flow {

        // Ids are created inside the flow, so each collection produces new ids.
        val selfConsumptionId = Uuid.random().toString()
        val idleConfigId = Uuid.random().toString()

        val welbeDexProfileMappings = listOf(
            WelbeDexDefaultProfileMapping(selfConsumptionId, request.selfConsumptionProfileLocalizedName, "SelfConsumptionProfile.json"),
            WelbeDexDefaultProfileMapping(idleConfigId, request.idleProfileLocalizedName, "WelbeDexIdleProfile.json")
        )

        // Profiles are loaded in parallel; ones that cannot be read or parsed are dropped.
        val defaultWelbeDexProfileConfigs: List<EnergyManagementDefaultProfileConfig> = coroutineScope {
            welbeDexProfileMappings.map { welbeDexProfileMapping ->
                async {
                    getDefaultProfileFromJsonOrNull(welbeDexProfileMapping)
                }
            }.awaitAll().filterNotNull()
        }

        // The self-consumption id is emitted even if that profile was filtered out; awaitAll keeps
        // mapping order, so the list follows the mapping order.
        emit(WelbeDexDefaultProfileConfigResult(selfConsumptionId, defaultWelbeDexProfileConfigs))

    }.flowOn(dispatcher)
}
