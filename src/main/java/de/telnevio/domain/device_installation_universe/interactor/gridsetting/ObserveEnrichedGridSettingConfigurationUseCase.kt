/*
 * Observes the grid setting configuration of several components and replaces their raw code, type
 * and phase IDs with enriched values built from mapping lookups. execute gets one status flow per
 * component from GridSettingRepository, combines them into a map, and reduces that map to a single
 * Resource. If any component is loading or empty, that state is emitted. Otherwise every code,
 * type and phase ID across all components is collected and looked up through three
 * MappingRepository flows, and each component state is rebuilt once those lookups stop loading. A
 * new emission from any component cancels the running lookup and starts a new one.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridsetting

import app.apierror.ApiError
import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import app.configs.toConfigFilter
import de.telnevio.apps.android.universe.cache.UniverseValueState
import grid.settings.model.EnrichedGridSettingConfigurationState
import grid.settings.model.EnrichedGridSettingTypesForCode
import enrichment.enrichWithCode
import enrichment.enrichWithInfo
import enrichment.enrichWithSpec
import app.gridsetting.GridSettingRepository
import app.gridsettings.model.GridSettingCodeId
import app.gridsettings.model.GridSettingPhaseId
import app.gridsettings.model.GridSettingTypeId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import mapping.repository.MappingRepository

/**
 * Holds only the two repositories and keeps no state between calls, so each call to execute builds
 * an independent flow.
 */
class ObserveEnrichedGridSettingConfigurationUseCase(
    private val gridSettingRepository: GridSettingRepository,
    private val mappingRepository: MappingRepository,
) {
    /**
     * Forwards both arguments unchanged to execute, where the second one becomes the
     * isPowerElectronics flag handed to observeGridSettingStatus.
     */
    operator fun invoke(componentIds: List<ComponentId>, refresh: Boolean) = execute(componentIds, refresh)

    /**
     * Emits [Resource.Loading] when at least one of the components is not loaded
     * Emits [Resource.Error] when at least one of the components fail
     * Emits [Resource.Empty] when at least one of the components is empty.
     * Emits [Resource.Success] when all the components were emitted
     */
    fun execute(
        componentIds: List<ComponentId>,
        isPowerElectronics: Boolean,
    ): Flow<Resource<Map<ComponentId, EnrichedGridSettingConfigurationState>>> {
        // An empty component list returns a finished Success right away, without observing any
        // repository.
        if (componentIds.isEmpty()) {
            return flowOf(Resource.Success(emptyMap()))
        }

        // Each status flow is tagged with its componentId so the combined array can become a map;
        // a duplicated componentId collapses to one entry, and the later one wins.
        val componentFlows =
            componentIds.map { componentId ->
                val flow =
                    gridSettingRepository.observeGridSettingStatus(componentId, isPowerElectronics)
                flow.map { resource ->
                    componentId to resource
                }
            }

        // combine emits only after every component flow has emitted at least once.
        return combine(componentFlows) { results -> results.toMap() }.flatMapLatest { resourceMap ->
            when {
                // Loading is checked before Empty, and both are checked before any error handling.
                // For example, a Loading component and an Error component together yield Loading.
                resourceMap.values.any { it is Resource.Loading } -> {
                    flowOf(Resource.Loading(null))
                }

                resourceMap.values.any { it is Resource.Empty } -> {
                    flowOf(Resource.Empty(null))
                }

                else -> {
                    // Keeps every component whose resource carries a value, including Error
                    // resources that still hold one. For example, Success(A) plus
                    // Error(value=null) for B leaves only A.
                    val gridSettingConfigStateMap = resourceMap.mapNotNull {
                        val configState = it.value.value ?: return@mapNotNull null
                        it.key to configState
                    }.toMap()
                    // When no component has a value, for example when all of them failed without
                    // one, a generic Error is emitted and no mappings are fetched.
                    if(gridSettingConfigStateMap.isEmpty()) flowOf(Resource.Error(ApiError.Unknown.INSTANCE))
                    else {
                        // This includes failed components that still carried a value; these IDs
                        // later become the reason of the emitted Error.
                        val errorComponentIds = resourceMap.filterValues { it is Resource.Error }.keys

                        // Collect all code, type and phase IDs to look up their mappings
                        val allCodeIds = gridSettingConfigStateMap.values.flatMap { state ->
                            buildList {
                                // The current code is always added. The recommended, available and
                                // compatible codes are added too, so a single lookup covers every
                                // code the enrichment below reads.
                                add(state.gridSettingCodeId.value)
                                state.recommendedGridSettingCodeId?.let { add(it) }
                                addAll(state.availableGridTypesForCodes.map { it.gridSettingCodeId })
                                addAll(state.compatibleGridSettingCodeIds)
                            }
                        }.distinct()

                        // distinct removes IDs shared by several components, so each type is
                        // requested from the mapping repository only once.
                        val allTypeIds = gridSettingConfigStateMap.values.flatMap { state ->
                            buildList {
                                state.gridSettingTypeId.value?.value?.let {
                                    add(GridSettingTypeId(it))
                                }
                                state.availableGridTypesForCodes.flatMap { it.gridSettingTypeIds }
                                    .forEach { add(it) }
                            }
                        }.distinct()

                        // Components without a phase ID contribute nothing here; their phase field
                        // stays null below.
                        val allPowerSupplyProfileIds = gridSettingConfigStateMap.values.mapNotNull { state ->
                            state.gridSettingPhaseId.value?.value?.let { GridSettingPhaseId(it) }
                        }.distinct()

                        // All three lookups must stop loading before enrichment runs. null signals
                        // that at least one of them is still loading.
                        combine(
                            mappingRepository.fetchPlantMappings(allCodeIds),
                            mappingRepository.fetchGroupMappings(allTypeIds),
                            mappingRepository.fetchDeviceMappings(allPowerSupplyProfileIds)
                        ) { codeMapping, typeMapping, deviceMapping ->
                            if (codeMapping is Resource.Loading || typeMapping is Resource.Loading || deviceMapping is Resource.Loading) {
                                null // Still loading
                            } else {
                                // Now use the resolved mappings to enrich states
                                val cm = codeMapping.value ?: emptyMap()
                                // Like cm, a mapping that ended as Error or Empty without a value
                                // becomes an empty map, so enrichment still runs with whatever
                                // mappings are available.
                                val tm = typeMapping.value ?: emptyMap()
                                val dm = deviceMapping.value ?: emptyMap()

                                // Each field keeps its original state from the UniverseValueState
                                // and only has its value replaced with the enriched one.
                                gridSettingConfigStateMap.mapValues { (_, state) ->
                                    val enrichedGridSettingCodeField =
                                        UniverseValueState(
                                            enrichWithCode(state.gridSettingCodeId.value.value, cm),
                                            state.gridSettingCodeId.state,
                                        )

                                    // The type value stays null when the component has no type ID,
                                    // but its state is still carried over.
                                    val enrichedGridSettingTypeField =
                                        UniverseValueState(
                                            state.gridSettingTypeId.value?.value?.let {
                                                enrichWithSpec(
                                                    it,
                                                    tm
                                                )
                                            },
                                            state.gridSettingTypeId.state,
                                        )
                                    val enrichedPowerSupplyProfileIdField = UniverseValueState(
                                        state.gridSettingPhaseId.value?.value?.let {
                                            enrichWithInfo(it, dm)
                                        },
                                        state.gridSettingPhaseId.state
                                    )

                                    // Each code's type IDs are enriched into a set, so duplicate
                                    // enriched types within one code collapse.
                                    val enrichedAvailableGridTypesForCodes = state.availableGridTypesForCodes.map {
                                        EnrichedGridSettingTypesForCode(
                                            gridSettingCode = enrichWithCode(it.gridSettingCodeId.value, cm),
                                            gridSettingTypes = it.gridSettingTypeIds.map { id ->
                                                enrichWithSpec(
                                                    id.value,
                                                    tm
                                                )
                                            }.toSet()
                                        )
                                    }

                                    val enrichedRecommendedGridSettingCode = state.recommendedGridSettingCodeId?.let {
                                        enrichWithCode(it.value, cm)
                                    }

                                    // Turned into a set, so two compatible IDs that enrich to
                                    // equal values appear only once.
                                    val enrichedCompatibleGridSettingCodes = state.compatibleGridSettingCodeIds.map {
                                        enrichWithCode(it.value, cm)
                                    }.toSet()

                                    EnrichedGridSettingConfigurationState(
                                        gridSettingCode = enrichedGridSettingCodeField,
                                        gridSettingType = enrichedGridSettingTypeField,
                                        gridSettingPhase = enrichedPowerSupplyProfileIdField,
                                        availableGridTypesForCodes = enrichedAvailableGridTypesForCodes,
                                        recommendedGridSettingCode = enrichedRecommendedGridSettingCode,
                                        compatibleGridSettingCodes = enrichedCompatibleGridSettingCodes,
                                    )
                                }
                            }
                        }.map { enrichedStatesMap ->
                            if (enrichedStatesMap == null) {
                                // Maps the null still-loading marker from the combine above to a
                                // Loading resource.
                                return@map Resource.Loading(null)
                            }
                            // Loading and Empty were already handled earlier, so any non-Success
                            // resource here is an Error, even one whose value was used for
                            // enrichment.
                            val hasError =
                                resourceMap.values.any {
                                    it !is Resource.Success
                                }
                            when {
                                hasError -> {
                                    // Failed components are reported through the reason, while the
                                    // value still holds the enriched states of every component
                                    // that had data.
                                    Resource.Error(
                                        reason = errorComponentIds.toConfigFilter(),
                                        value = enrichedStatesMap,
                                    )
                                }

                                else -> {
                                    Resource.Success(enrichedStatesMap)
                                }
                            }
                        }
                    }
                }
            }
        }.onStart {
            emit(Resource.Loading(null))
        }.distinctUntilChanged()
    }
}
