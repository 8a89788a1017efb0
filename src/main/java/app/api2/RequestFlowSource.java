/*
 * Declares one lookup that returns a Flow for a given component id.
 */
package app.api2;

import app.device2.GarvaVoRequestType;
import kotlinx.coroutines.flow.Flow;

public interface RequestFlowSource {
    Flow observe(GarvaVoRequestType.ComponentId componentId);
}
