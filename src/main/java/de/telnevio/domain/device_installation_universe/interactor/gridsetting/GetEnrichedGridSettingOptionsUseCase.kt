/*
 * Turns a set of component IDs into one stream of enriched grid setting options per component. It
 * combines each component's repository stream and waits until none is loading. It then collects
 * the distinct code and phase IDs and fetches their mapping metadata. `flatMapLatest` drops an
 * unfinished mapping fetch whenever any component stream emits again, and `distinctUntilChanged`
 * suppresses repeated equal results.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridsetting

import app.device2.GarvaVoRequestType.ComponentId
import app.apierror.ApiError
import app.apierror.Resource
import app.configs.toConfigFilter
import enrichment.enrichWithCode
import enrichment.enrichWithInfo
import grid.settings.model.EnrichedGridSettingOptionsState
import app.gridsetting.GridSettingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import mapping.repository.MappingRepository

/**
 * Use case that loads grid setting options for one or more components and enriches
 * their code and phase IDs with mapping data.
 */
class GetEnrichedGridSettingOptionsUseCase(
    private val componentRepository: GridSettingRepository,
    private val optionEnricher: MappingRepository,
) {
    /**
     * Delegates to execute, so the use case can be called like a function.
     */
    operator fun invoke(componentIds: Set<ComponentId>) = execute(componentIds)

    fun execute(
        componentIdConfigs: Set<ComponentId>,
    ): Flow<Resource<Map<ComponentId, EnrichedGridSettingOptionsState>>> {
        // With no components there is nothing to combine, so a Success with an empty map is
        // emitted at once.
        if (componentIdConfigs.isEmpty()) {
            return flowOf(Resource.Success(emptyMap()))
        }
        return combine(
            componentIdConfigs.map { componentId ->
                componentRepository.observeGridSetting(componentId)
                    .map { componentId to it }
            },
        ) { optionsEntries -> optionsEntries.toMap() }
            .flatMapLatest { optionsMap ->
                if (optionsMap.any { (_, res) -> res is Resource.Loading }) {
                    // One loading component holds the whole result in Loading, and no mapping
                    // fetch starts.
                    return@flatMapLatest flowOf(Resource.Loading())
                }
                // Keeps every component whose resource carries a value, including an Error that
                // has one, and drops the rest.
                val rawOptions =
                    optionsMap
                        .mapValues { it.value.value }
                        .filterValues { it != null }
                        .mapValues { it.value!! }

                // Reached only when no component produced a value, so an unknown error is emitted.
                if (rawOptions.isEmpty()) {
                    return@flatMapLatest flowOf(Resource.Error(ApiError.Unknown.INSTANCE))
                }

                // Components whose resource is an Error become the reason of a partial-error
                // result below.
                val errors = optionsMap
                    .filterValues { it is Resource.Error }
                    .keys

                // Deduplicated so that a code ID shared by two components is fetched only once.
                val gridSettingCodeIds = rawOptions.values.flatMap { it.gridSettingCodeIds }.distinct()
                val gridSettingPhaseIds = rawOptions.values.flatMap { it.gridSettingPhaseIds }.distinct()

                optionEnricher.fetchPlantMappings(gridSettingCodeIds)
                    .combine(optionEnricher.fetchDeviceMappings(gridSettingPhaseIds)) { codeRes, phaseRes ->
                        when {
                            // Null marks that either mapping is still loading and becomes Loading
                            // below; any other state, including an error, falls back to empty
                            // metadata.
                            codeRes is Resource.Loading || phaseRes is Resource.Loading -> null
                            else ->
                                Pair(
                                    codeRes.value.orEmpty(),
                                    phaseRes.value.orEmpty(),
                                )
                        }
                    }.map {
                        it?.let { (codeMetaData, phaseMetaData) ->
                            val enrichedList =
                                rawOptions.map { (componentId, options) ->
                                    val enrichedCodes =
                                        options.gridSettingCodeIds
                                            .map { enrichWithCode(it.value, codeMetaData) }.toSet()
                                    // Enriched entries are collected into sets, so duplicates
                                    // collapse.
                                    val enrichedPhases =
                                        options.gridSettingPhaseIds
                                            .map { enrichWithInfo(it.value, phaseMetaData) }.toSet()
                                    componentId to EnrichedGridSettingOptionsState(
                                        gridSettingCodes = enrichedCodes,
                                        gridSettingPhases = enrichedPhases,
                                    )
                                }.toMap()
                            // For example, if A succeeds and B is an Error without a value, the
                            // map holds only A, and the result is an Error with B in its reason.
                            when {
                                optionsMap.values.any { it !is Resource.Success } ->
                                    Resource.Error(
                                        reason = errors.toConfigFilter(),
                                        value = enrichedList,
                                    )

                                else -> Resource.Success(enrichedList)
                            }
                        } ?: Resource.Loading()
                    }
            }
            .distinctUntilChanged()
    }
}
