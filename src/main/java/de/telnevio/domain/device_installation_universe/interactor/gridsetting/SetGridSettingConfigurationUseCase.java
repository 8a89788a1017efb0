/*
 * Turns a map of component ids to grid setting update parameters into a single result flow. An
 * empty map yields one immediate success and makes no repository call. Otherwise each entry starts
 * its own repository update marked as a manual set, and each update flow is paired with its
 * component id. All paired flows, this use case and the original map then go to combineLatest,
 * whose output is prefixed with a loading state and has repeats removed. failureFlow wraps a map
 * of failures into a flow with a single error emission.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridsetting;

import kotlinx.coroutines.flow.Flow;

import afci.AfciRepository;

import app.apierror.Resource;

import app.device2.GarvaVoRequestType;

import app.configs.ConfigMappingKt;

import de.telnevio.apps.android.universe.cache.UniverseValueState;

import app.gridsettings.model.GridSettingConfigUpdateParams;

import app.gridsetting.GridSettingRepository;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowKt;

public final class SetGridSettingConfigurationUseCase {

    public final GridSettingRepository repository;

    public final AfciRepository mapper;

    public SetGridSettingConfigurationUseCase(GridSettingRepository repository,
                                               AfciRepository mapper) {
        this.repository = repository;
        this.mapper = mapper;
    }

    // Builds a flow holding a failure result for the given entries.
    public static final Flow failureFlow(SetGridSettingConfigurationUseCase useCase, Map failuresByComponent) {
        // The error's payload is the map after toMapFilter; the other two arguments are null.
        Resource.Error failure = new Resource.Error<>(ConfigMappingKt.toMapFilter(failuresByComponent), null, null);
        return FlowKt.flowOf(failure);
    }

    public final Flow<Resource<Unit>> execute(LinkedHashMap map) {
        // With no entries there is nothing to update, so callers get one Success carrying Unit and
        // never a loading state.
        if (map.isEmpty()) {
            Resource.Success success = new Resource.Success<>(Unit.INSTANCE);
            return FlowKt.flowOf(success);
        }
        // Sized to the entry count because exactly one update flow is added per entry.
        ArrayList updateFlows = new ArrayList<>(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            GarvaVoRequestType.ComponentId componentId = (GarvaVoRequestType.ComponentId) entry.getKey();
            GridSettingConfigUpdateParams gridSettingConfigUpdateParams = (GridSettingConfigUpdateParams) entry.getValue();
            UniverseValueState.SetState state = UniverseValueState.SetState.ManualSet;
            Flow gridSettingFlow = repository.updateGridSetting(componentId, gridSettingConfigUpdateParams, state);
            updateFlows.add(SetGridSettingConfigurationFlowsKt.pairWithComponent(gridSettingFlow, componentId));
        }
        // Flows keep the map's iteration order, which for a LinkedHashMap is insertion order. For
        // entries A then B, the array is [A's flow, B's flow].
        Flow[] flows = (Flow[]) CollectionsKt.toList(updateFlows).toArray(new Flow[0]);
        Flow latest = SetGridSettingConfigurationFlowsKt.combineLatest(flows, this, map);
        // distinctUntilChanged drops an emission only when it equals the one just before it, so
        // equal but separated results still pass.
        return FlowKt.distinctUntilChanged(SetGridSettingConfigurationFlowsKt.startWithLoading(latest));
    }
}
