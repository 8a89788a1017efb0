package flow.status;

import kotlinx.coroutines.flow.Flow;

import activepower.GarvaVoRequestType;

public interface StatusFlowFactory {

    /**
     * A caller gets one flow for each component it passes.
     */
    Flow buildStatusFlow(GarvaVoRequestType.ComponentId component);
}
