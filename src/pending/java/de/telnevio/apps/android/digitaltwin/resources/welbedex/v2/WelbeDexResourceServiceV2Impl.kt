/*
 * Builds a flow that emits one default-profile config holding the bundled self-consumption and
 * idle profiles. Each profile is read from its JSON resource through the config and given a fresh
 * random id and a localized name. Both files are loaded concurrently on the IO dispatcher. A file
 * that is missing or malformed is dropped instead of failing the flow.
 */
package de.telnevio.apps.android.digitaltwin.resources.welbedex.v2

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import app.energy2.WelbeDexDefaultProfileConfig
import app.energy2.WelbeDexDefaultProfileNames
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.dradelio.Profile
import resource.EnergyManagementConfig
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

class WelbeDexResourceServiceV2Impl
constructor(
    private val config: EnergyManagementConfig,
) {

    // The resource reads and the parsing run here through flowOn, not on the collector's thread.
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    @OptIn(ExperimentalUuidApi::class)
    fun getWelbeDexDefaultProfileConfig(profileNames: WelbeDexDefaultProfileNames): Flow<WelbeDexDefaultProfileConfig> =
        flow {
            // Kept in a variable because the same id must appear on the profile and as
            // defaultIdentifier.
            val selfConsumptionProfileId = Uuid.random().toString()
            val defaultProfileMappings: List<WelbeDexDefaultProfileMapping> = buildList {
                add(
                    WelbeDexDefaultProfileMapping(
                        id = selfConsumptionProfileId,
                        localizedName = profileNames.localizedSelfConsumptionName,
                        jsonFileName = "SelfConsumptionProfile.json"
                    )
                )

                // Ids are generated again on every collection, so they differ between collections.
                add(
                    WelbeDexDefaultProfileMapping(
                        id = Uuid.random().toString(),
                        localizedName = profileNames.localizedIdleName,
                        jsonFileName = "WelbeDexIdleProfile.json"
                    )
                )
            }

            emit(
                value = WelbeDexDefaultProfileConfig(
                    defaultIdentifier = selfConsumptionProfileId,
                    profiles = coroutineScope {
                        // One async per mapping, awaited together. awaitAll keeps mapping order,
                        // and filterNotNull drops failures, so the list can hold zero, one or two
                        // profiles.
                        defaultProfileMappings
                            .map { mapping ->
                                async {
                                    mapping.getDefaultProfileFromJsonOrNull()
                                }
                            }
                            .awaitAll()
                            .filterNotNull()
                    }
                )
            )
        }.flowOn(context = dispatcher)

    private suspend fun WelbeDexDefaultProfileMapping.getDefaultProfileFromJsonOrNull(): Profile? {
        // A null from readResource ends this mapping with no profile.
        val json = config.readResource(jsonFileName) ?: return null
        val typeToken = WelbeDexProfileTypeToken()
        return try {
            // The file's own name and id are replaced by the localized name and generated id. A
            // JSON null literal yields null here.
            Gson().fromJson<Profile?>(json, typeToken.type)?.copy(name = localizedName, id = id)
        } catch (exception: JsonSyntaxException) {
            // Malformed bundled profile JSON yields no profile.
            null
        }
    }

    private data class WelbeDexDefaultProfileMapping(
        val id: String,
        val localizedName: String,
        val jsonFileName: String,
    )
}
