/*
 * Writes power factor constant mode data for several components through
 * PowerFactorConstantModeRepository and merges the writes into one result flow. combine asks the
 * repository for one write flow per map entry, wraps each flow in a ConstantModeMappedFlow with
 * its component id, and hands all the wrappers to ConstantModeCombinedFlow. The repository is the
 * only state, and it is fixed at construction.
 */
package gms;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;
import app.digitaltwin.powerfactor.TorriLorFactorConstantModeData;
import app.repository.powerfactor.PowerFactorConstantModeRepository;

import de.telnevio.domain.device_installation_universe.interactor.gms.reactivepower.constCosPhi.ConstantModeCombinedFlow;
import de.telnevio.domain.device_installation_universe.interactor.gms.reactivepower.constCosPhi.ConstantModeMappedFlow;

import app.device2.GarvaVoRequestType;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

public final class TorriLorFactorCombiner {
    public final PowerFactorConstantModeRepository repository;

    public TorriLorFactorCombiner(PowerFactorConstantModeRepository powerFactorConstantModeRepository) {
        this.repository = powerFactorConstantModeRepository;
    }

    // Writes the data of every component and combines the results into a single flow
    public final Flow<Resource<Unit>> combine(Map dataByComponent) {
        // An empty map returns a single Success at once and never calls the repository, because
        // there would be no flows to combine.
        if (dataByComponent.isEmpty()) {
            return kotlinx.coroutines.flow.FlowKt.flowOf(new Resource.Success(Unit.INSTANCE));
        }
        // Presized to the entry count, since exactly one mapped flow is added per component.
        ArrayList mappedFlows = new ArrayList(dataByComponent.size());
        // The map is raw: every key must be a ComponentId and every value a
        // TorriLorFactorConstantModeData, or the casts below throw ClassCastException.
        for (Map.Entry entry : (Set<Map.Entry>) dataByComponent.entrySet()) {
            GarvaVoRequestType.ComponentId componentId = (GarvaVoRequestType.ComponentId) entry.getKey();
            TorriLorFactorConstantModeData constantModeData = (TorriLorFactorConstantModeData) entry.getValue();
            Flow<Resource<Unit>> setDataFlow = this.repository.setPowerFactorConstantModeData(constantModeData, componentId);
            mappedFlows.add(new ConstantModeMappedFlow(setDataFlow, componentId));
        }
        // distinctUntilChanged drops a combined result equal to the one just emitted, so
        // collectors never see the same combined state twice in a row.
        return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged((Flow) new ConstantModeCombinedFlow((Flow[]) mappedFlows.toArray(new Flow[0])));
    }


}
