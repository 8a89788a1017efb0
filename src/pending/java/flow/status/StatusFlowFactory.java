package flow.status;

import Hm.c_2;

import activepower.GarvaVoRequestType;

public interface StatusFlowFactory {

    /**
     * A caller gets one flow for each component it passes.
     */
    c_2 buildStatusFlow(GarvaVoRequestType.ComponentId component);
}
