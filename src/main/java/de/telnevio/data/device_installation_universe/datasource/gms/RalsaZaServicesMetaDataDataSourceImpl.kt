/*
 * Provides grid management service meta data for model tags as flows of Resource states, in two
 * variants: fallback-mode meta data from loadItems and reactive power meta data from refreshItems.
 * Both emit Loading, then build a map through the shared resolver, and finish with Empty when
 * nothing resolved or with Success otherwise. The resolver loads the localized table from one raw
 * resource and hands each distinct id to a PairLookup built from the variant's key extractor and
 * value mapper.
 */
package de.telnevio.data.device_installation_universe.datasource.gms

import de.telnevio.data.device_installation_universe.datasource.common.files.FileLocalizationLoaderImpl
import de.telnevio.installer.R
import app.config.activepower.GarvaVoMetaData
import app.data.reactivepower.ReactivePowerMetaData
import gms.activepower.mapping.ConfigMapper
import gms.activepower.mapping.FallbackMetaDataMapper
import gms.activepower.mapping.FallbackModeMapper
import gms.activepower.mapping.MetaDataMapper
import gms.activepower.mapping.PairLookup
import gms.activepower.mapping.ReactivePowerMetaDataMapper
import list.loader.ListLoader
import localgrid.LocalRalsaZaServicesConfigurationMetaData
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.apierror.Resource

class RalsaZaServicesMetaDataDataSourceImpl(
    private val fileDataSource: FileLocalizationLoaderImpl<LocalRalsaZaServicesConfigurationMetaData, Map<String, String>>,
) : ListLoader {
    /**
     * In the fallback-mode variant, FallbackModeMapper picks the sub key and
     * FallbackMetaDataMapper shapes each value; an input where no id resolves, including an empty
     * list, gives Empty, not an error.
     */
    override fun <M> loadItems(gmsModelTagIds: List<M>): Flow<Resource<Map<M, GarvaVoMetaData>>> =
        flow {
            emit(Resource.Loading(null))
            val fallbackModeMap = resolveMetaDataFromMap<M, GarvaVoMetaData>(
                gmsModelTagIds = gmsModelTagIds,
                keyExtractor = FallbackModeMapper(),
                valueMapper = FallbackMetaDataMapper()
            )
            if (fallbackModeMap.isEmpty()) {
                emit(Resource.Empty(null))
            } else {
                emit(Resource.Success(fallbackModeMap))
            }
        }

    /**
     * Follows the same sequence as loadItems but uses ConfigMapper and
     * ReactivePowerMetaDataMapper, so only the mappers and the value type differ.
     */
    override fun <M> refreshItems(gmsModelTagIds: List<M>): Flow<Resource<Map<M, ReactivePowerMetaData>>> {
        return flow {
            emit(Resource.Loading(null))
            val fallbackModeMap = resolveMetaDataFromMap<M, ReactivePowerMetaData>(
                gmsModelTagIds = gmsModelTagIds,
                keyExtractor = ConfigMapper(),
                valueMapper = ReactivePowerMetaDataMapper()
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
        gmsModelTagIds: List<Id>,
        keyExtractor: Function1<*, Any?>,
        valueMapper: Function1<*, Any?>
    ): Map<Id, MetaData> {
        // The locale is read from the JVM default when the flow is collected, so the loaded table
        // follows whatever default is set at that moment.
        val preferredLanguage = Locale.getDefault()
        val metaDataMap = getDataMap(preferredLanguage)
        return gmsModelTagIds
            .asSequence()
            // identical model tags are resolved only once
            .distinct()
            .mapNotNull(
                PairLookup(
                    keyExtractor,
                    metaDataMap,
                    valueMapper
                )::invoke
            )
            .map { @Suppress("UNCHECKED_CAST") (it as Pair<Id, MetaData>) }
            .toMap()
    }

    /**
     * A null result from the loader becomes an empty map, which makes every lookup miss and both
     * public flows emit Empty.
     */
    private suspend fun getDataMap(preferredLanguage: Locale) =
        fileDataSource.loadLocalizedObject(
            // raw resource holding the grid management services meta data
            resId = R.raw.gms_services_metadata,
            newLocale = preferredLanguage,
            objectMapping = MetaDataMapper()
        ) ?: emptyMap()
}
