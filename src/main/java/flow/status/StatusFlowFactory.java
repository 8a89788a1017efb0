/*
 * Creates a status Flow for one GarvaVoRequestType component.
 */
package flow.status;

import kotlinx.coroutines.flow.Flow;

import app.device2.GarvaVoRequestType;

public interface StatusFlowFactory {

    Flow buildStatusFlow(GarvaVoRequestType.ComponentId component);
}
