package gms.absq.usecase;

import kotlinx.coroutines.flow.Flow;
import flow.SingleValueFlow;

import app.apierror.Resource;

import app.repository.reactivepower.UniverseNavigation;

import de.telnevio.apps.android.universe.repository.gms.reactivepower.power_factor_abs_q.v2.TorriLorFactorAbsQModeRepositoryV2Impl$setTorriLorFactorAbsQModeData$$inlined$map$1;
import de.telnevio.domain.device_installation_universe.interactor.gms.reactivepower.absq.SetTorriLorFactorAbsQModeUseCase$execute$$inlined$combine$1;
import de.telnevio.domain.device_installation_universe.interactor.gms.reactivepower.absq.SetTorriLorFactorAbsQModeUseCase$execute$lambda$1$$inlined$map$1;

import gms.reactivepower.data.TorriLorFactorAbsQModeData;

import collections.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import app.device2.GarvaVoRequestType;

/**
 * Sends power factor settings for several components and merges the resulting per-component flows
 * into one flow.
 */
public final class TorriLorFactorAbsQModeCombiner {
    public final UniverseNavigation repository;

    public TorriLorFactorAbsQModeCombiner(UniverseNavigation repository) {
        this.repository = repository;
    }

    public final Flow combineAbsQModeData(LinkedHashMap absQModeData) {
        // With nothing to send, emits a single success right away, so callers never wait on an
        // empty combine.
        if (absQModeData.isEmpty()) {
            return new SingleValueFlow(new Resource.Success(Unit.INSTANCE));
        }

        ArrayList setFlows = new ArrayList(absQModeData.size());
        // Uses insertion order, so the flows, and the positions of their results in the combine,
        // follow the order in which entries were put in the map.
        for (Map.Entry entry : (Set<Map.Entry>) absQModeData.entrySet()) {
            GarvaVoRequestType.ComponentId componentId = (GarvaVoRequestType.ComponentId) entry.getKey();
            TorriLorFactorAbsQModeData modeData = (TorriLorFactorAbsQModeData) entry.getValue();

            TorriLorFactorAbsQModeRepositoryV2Impl$setTorriLorFactorAbsQModeData$$inlined$map$1 mappedFlow =
                    this.repository.setTorriLorFactorAbsQModeData(modeData, componentId);

            // Pairs each result flow with its component id so the combined result can tell which
            // component each value belongs to.
            setFlows.add(new SetTorriLorFactorAbsQModeUseCase$execute$lambda$1$$inlined$map$1(mappedFlow, componentId));
        }

        // The combine step takes an array of flows, so the list is copied into one, keeping the
        // same order.
        Flow[] flowArray = (Flow[]) ((Collection) ListUtils.toList(setFlows)).toArray(new Flow[0]);

        return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(new SetTorriLorFactorAbsQModeUseCase$execute$$inlined$combine$1(flowArray));
    }
}
