package de.telnevio.data.device_installation_universe.datasource.gms

import de.telnevio.data.device_installation_universe.datasource.common.files.FileLocalizationLoaderImpl
import gms.AdaptiveConfig
import gms.activepower.mapping.AgWrapper
import gms.activepower.mapping.ConfigMapper
import gms.activepower.mapping.FallbackModeMapper
import gms.activepower.mapping.ItemRepository
import gms.activepower.mapping.MetaDataMapper
import gms.activepower.mapping.PairLookup
import gms.activepower.mapping.XfWrapper
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import modeltag.ModelTagId
import app.apierror.Resource

class RalsaZaServicesMetaDataDataSourceImpl(
    private val fileDataSource: FileLocalizationLoaderImpl,
) : ItemRepository {
    /**
     * Emits Loading, then Empty when no id resolves, otherwise Success with the resolved entries.
     */
    override fun getMetaDataForActivePowerModes(gmsModelTagIds: ArrayList<ModelTagId>): Flow<Resource<Map<ModelTagId, AdaptiveConfig>>> =
        flow {
            emit(Resource.Loading(null))
            val fallbackModeMap = resolveMetaDataFromMap(
                gmsModelTagIds = gmsModelTagIds,
                keyExtractor = FallbackModeMapper(),
                valueMapper = XfWrapper()
            )
            if (fallbackModeMap.isEmpty()) {
                emit(Resource.Empty(null))
            } else {
                emit(Resource.Success(fallbackModeMap))
            }
        }

    /**
     * Same flow shape as the active power variant, but keyed through ConfigMapper and AgWrapper.
     */
    override fun getMetaDataForReactivePowerModes(gmsModelTagIds: ArrayList<ModelTagId>): Flow<Resource<Map<ModelTagId, AdaptiveConfig>>> {
        return flow {
            emit(Resource.Loading(null))
            val fallbackModeMap = resolveMetaDataFromMap(
                gmsModelTagIds = gmsModelTagIds,
                keyExtractor = ConfigMapper(),
                valueMapper = AgWrapper()
            )
            if (fallbackModeMap.isEmpty()) {
                emit(Resource.Empty(null))
            } else {
                emit(Resource.Success(fallbackModeMap))
            }
        }
    }

    /**
     * Resolves meta data from [gmsModelTagIds] and maps it to the resulting data item using [keyExtractor] and subsequently the [valueMapper].
     * @param gmsModelTagIds identifier to be resolved
     * @param keyExtractor to extract the sub key from the json gms map
     * @param valueMapper for the output map, adjust output to the specific need
     */
    private suspend fun <Id, MetaData : Any> resolveMetaDataFromMap(
        gmsModelTagIds: ArrayList<ModelTagId>,
        keyExtractor: (key: ModelTagId) -> String,
        valueMapper: (key: String) -> MetaData?
    ): Map<Id, MetaData> {
        // Unlike the firmware names, the locale comes from the JVM default rather than
        // LocaleResolver.
        val preferredLanguage = Locale.getDefault()
        val metaDataMap = getDataMap(preferredLanguage)
        // Duplicate ids collapse to one entry, and ids whose lookup yields null are dropped; with
        // ids [7, 7, 9] and no data for 9 the map holds one entry.
        return gmsModelTagIds
            .asSequence()
            // identical model tags are resolved only once
            .distinctBy(ModelTagId::unwrapped)
            .mapNotNull(
                PairLookup(
                    keyMapper = keyExtractor,
                    fromMap = metaDataMap,
                    valueMapper = valueMapper
                )
            )
            .toMap()
    }

    /**
     * A null load result becomes an empty map, so every lookup misses and callers emit Empty
     * instead of failing.
     */
    private suspend fun getDataMap(preferredLanguage: Locale) =
        fileDataSource.loadLocalizedObject(
            // raw resource holding the grid management services meta data
            resId = 2131951622,
            locale = preferredLanguage,
            mapper = MetaDataMapper()
        ) ?: emptyMap()
}
