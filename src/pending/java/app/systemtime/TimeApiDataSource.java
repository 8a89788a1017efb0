/*
 * Declares one lookup that returns a status Flow for a component id.
 */
package app.systemtime;

import app.device2.GarvaVoRequestType;
import kotlinx.coroutines.flow.Flow;

public interface TimeApiDataSource {
    Flow observeStatus(GarvaVoRequestType.ComponentId componentId);
}
