package de.telnevio.data.device_installation_universe.datasource.gridcode

import app.api.GuidelinesMapper
import app.api.PairingRepository
import de.telnevio.data.device_installation_universe.datasource.common.files.FileLocalizationLoaderImpl
import kotlinx.coroutines.flow.flow
import java.util.Locale

class GridSettingsMetaDataDataSourceImpl(
    private val fileDataSource: FileLocalizationLoaderImpl
) : PairingRepository {

    /**
     * A null result from the loader becomes an empty map, so every lookup then emits an empty
     * list.
     */
    private suspend fun getDataMap(locale: Locale): Map<String, MetaDataMapping> =
        fileDataSource.loadLocalizedObject(
            R.raw.publicdatafiles_mdid_metadata,
            locale,
            GuidelinesMapper()
        ) ?: mapOf()

    override fun getMetaDataForGridSettingTypeIds(
        gridSettingTypeIds: List<String>
    ) = flow {
        // Identity selectors use the id itself as the map key and emit whole mappings, once per
        // collection.
        emit(resolveMetaDataFromMap(gridSettingTypeIds, { it }, { it }))
    }

    override fun getMetaDataForGridSettingPhaseIds(
        gridSettingPhaseIds: List<String>
    ) = flow {
        emit(resolveMetaDataFromMap(gridSettingPhaseIds, { it }, { it }))
    }

    override fun getMetaDataForGridSettingCodeIds(
        gridSettingCodeIds: List<String>
    ) = flow {
        emit(resolveMetaDataFromMap(gridSettingCodeIds, { it }, { it }))
    }

    override fun getMetaDataForPrisaTixRuleIds(
        prisaTixRuleIds: List<String>
    ) = flow {
        emit(resolveMetaDataFromMap(prisaTixRuleIds, { it }, { it }))
    }

    // Looks up each distinct id in the localized metadata map; ids without an entry are skipped.
    private suspend fun <T> resolveMetaDataFromMap(
        ids: List<String>,
        keySelector: (String) -> String,
        metaDataSelector: (MetaDataMapping) -> T?
    ): List<T> {
        // The map is loaded again on every call and read with the default locale at the moment the
        // flow is collected, so a locale change shows up on the next collection.
        val map = getDataMap(Locale.getDefault())
        // Duplicates are dropped in first-seen order, so ["a","b","a"] gives at most the entries
        // for a and b.
        return ids.asSequence()
            .distinct()
            .mapNotNull { id ->
                map[keySelector(id)]?.let { metaDataSelector(it) }
            }
            .toList()
    }

}
