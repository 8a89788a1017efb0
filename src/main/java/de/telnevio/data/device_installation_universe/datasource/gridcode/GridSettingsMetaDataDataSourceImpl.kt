/*
 * Resolves display metadata for grid setting codes, phases, types and rule ids from one localized
 * raw resource, which is read as a string-to-string map. Each fetch method returns a cold flow
 * that emits Loading, looks its ids up through the shared generic resolver, then emits Empty when
 * nothing was found or Success with the found entries. The resource is loaded again on every
 * collection, so nothing is cached between calls.
 */
package de.telnevio.data.device_installation_universe.datasource.gridcode

import app.apierror.Resource
import app.dalromex.PrisaTixRule
import app.gridsettings.model.GridSettingCodeId
import app.gridsettings.model.GridSettingPhaseId
import app.gridsettings.model.GridSettingTypeId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.gridconfig.LocalGridConfigurationMetaData
import de.telnevio.installer.R
import grid.settings.model.GridSettingCodeMetaData
import grid.settings.model.GridSettingPhaseMetaData
import grid.settings.model.GridSettingTypeMetaData
import prisatix.PrisaTixRuleIdMetaData
import app.api.PairingRepository
import de.telnevio.data.device_installation_universe.datasource.common.files.FileLocalizationLoaderImpl
import java.util.Locale

class GridSettingsMetaDataDataSourceImpl(
    private val fileDataSource: FileLocalizationLoaderImpl<LocalGridConfigurationMetaData, Map<String, String>>
) : PairingRepository {

    /**
     * A null result from the loader becomes an empty map, so every lookup misses and the fetch
     * methods emit Empty instead of failing.
     */
    private suspend fun getDataMap(locale: Locale): Map<String, String> =
        fileDataSource.loadLocalizedObject(
            R.raw.publicdatafiles_mdid_metadata,
            locale,
            { it.map }
        ) ?: mapOf()

    override fun fetchPrisaTixRules(
        ruleIds: List<PrisaTixRule>,
    ): Flow<Resource<Map<PrisaTixRule, PrisaTixRuleIdMetaData>>> = flow {
        emit(Resource.Loading(null))

        // Only PrisaTixRule.Value carries a tag name; any other rule is looked up under an empty
        // key.
        val metaData = resolveMetaDataFromMap(
            ids = ruleIds,
            keySelector = { (this as? PrisaTixRule.Value)?.tagName.orEmpty() },
            selector = { PrisaTixRuleIdMetaData(it) }
        )

        // Empty covers both an empty id list and ids that have no entry in the resource.
        if (metaData.isEmpty()) {
            emit(Resource.Empty(null))
        } else {
            emit(Resource.Success(metaData))
        }
    }

    override fun fetchGridSettingCodes(
        codeIds: List<GridSettingCodeId>,
    ): Flow<Resource<Map<GridSettingCodeId, GridSettingCodeMetaData>>> = flow {
        emit(Resource.Loading(null))

        val metaData = resolveMetaDataFromMap(
            ids = codeIds,
            keySelector = { value },
            selector = ::GridSettingCodeMetaData,
        )

        if (metaData.isEmpty()) {
            emit(Resource.Empty(null))
        } else {
            emit(Resource.Success(metaData))
        }
    }

    override fun fetchGridSettingPhases(
        phaseIds: List<GridSettingPhaseId>,
    ): Flow<Resource<Map<GridSettingPhaseId, GridSettingPhaseMetaData>>> = flow {
        emit(Resource.Loading(null))

        val metaData = resolveMetaDataFromMap(
            ids = phaseIds,
            keySelector = { value },
            selector = ::GridSettingPhaseMetaData,
        )

        if (metaData.isEmpty()) {
            emit(Resource.Empty(null))
        } else {
            emit(Resource.Success(metaData))
        }
    }

    override fun fetchGridSettingTypes(
        typeIds: List<GridSettingTypeId>,
    ): Flow<Resource<Map<GridSettingTypeId, GridSettingTypeMetaData>>> = flow {
        emit(Resource.Loading(null))

        val metaData = resolveMetaDataFromMap(
            ids = typeIds,
            keySelector = { value },
            selector = ::GridSettingTypeMetaData,
        )

        if (metaData.isEmpty()) {
            emit(Resource.Empty(null))
        } else {
            emit(Resource.Success(metaData))
        }
    }

    // Loads the raw data for all keys of the given ids and maps every found entry to its metadata.
    private suspend fun <Id, MetaData> resolveMetaDataFromMap(
        ids: List<Id>,
        keySelector: Id.() -> String,
        selector: (String) -> MetaData,
    ): Map<Id, MetaData> {
        // Each key is computed here and again per id below, so keySelector must return the same
        // string for the same id.
        val dataMap = getDataMap(ids.map { it.keySelector() })
        // Ids without an entry are dropped, and duplicate ids collapse into one map entry; for ids
        // [A, B] where only A's key exists, the result is {A to selector(A's text)}.
        return ids.mapNotNull { id ->
            dataMap[id.keySelector()]?.let { id to selector(it) }
        }.toMap()
    }

    /**
     * The default locale is read on each call, so a locale change takes effect on the next
     * collection.
     */
    private suspend fun getDataMap(keys: List<String>): Map<String, String> =
        getDataMap(Locale.getDefault()).filterKeys { it in keys }
}
