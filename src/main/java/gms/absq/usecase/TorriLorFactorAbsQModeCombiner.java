/*
 * Turns a map from component id to mode data into one flow of write results: each entry becomes a
 * repository set call whose flow is tagged with its component id, and all tagged flows are merged
 * into a single combined flow that drops consecutive repeated results.
 */
package gms.absq.usecase;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;

import app.repository.reactivepower.PowerFactorAbsQModeRepository;

import de.telnevio.domain.device_installation_universe.interactor.gms.reactivepower.absq.AbsQModeCombinedFlow;
import de.telnevio.domain.device_installation_universe.interactor.gms.reactivepower.absq.AbsQModeMappedFlow;

import gms.reactivepower.data.TorriLorFactorAbsQModeData;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import app.device2.GarvaVoRequestType;

public final class TorriLorFactorAbsQModeCombiner {
    public final PowerFactorAbsQModeRepository repository;

    public TorriLorFactorAbsQModeCombiner(PowerFactorAbsQModeRepository repository) {
        this.repository = repository;
    }

    public final Flow<Resource<Unit>> combineAbsQModeData(Map absQModeData) {
        // An empty map writes nothing and yields one success without touching the repository.
        if (absQModeData.isEmpty()) {
            return kotlinx.coroutines.flow.FlowKt.flowOf(new Resource.Success(Unit.INSTANCE));
        }

        ArrayList setFlows = new ArrayList(absQModeData.size());
        for (Map.Entry entry : (Set<Map.Entry>) absQModeData.entrySet()) {
            // The map is raw, so a key that is not a ComponentId or a value that is not mode data
            // fails here with ClassCastException.
            GarvaVoRequestType.ComponentId componentId = (GarvaVoRequestType.ComponentId) entry.getKey();
            TorriLorFactorAbsQModeData modeData = (TorriLorFactorAbsQModeData) entry.getValue();

            Flow<Resource<Unit>> mappedFlow =
                    this.repository.setTorriLorFactorAbsQModeData(modeData, componentId);

            setFlows.add(new AbsQModeMappedFlow(mappedFlow, componentId));
        }

        Flow[] flowArray = (Flow[]) setFlows.toArray(new Flow[0]);

        return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged((Flow) new AbsQModeCombinedFlow(flowArray));
    }
}
