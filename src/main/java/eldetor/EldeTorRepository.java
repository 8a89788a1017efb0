/*
 * Declares a repository contract whose operations return Flows of Resource-wrapped results: an
 * update request for a mode state and component, two fetches chosen by a live flag, and a clear.
 */
package eldetor;

import app.device2.GarvaVoRequestType;
import app.apierror.Resource;
import kotlinx.coroutines.flow.Flow;
import app.state.model.GmsGarvaVoData;
import app.state.model.GmsGarvaVoOptions;
import app.state.model.ModeState;

import kotlin.Unit;

public interface EldeTorRepository {
    Unit clear();

    Flow<Resource<Unit>> requestUpdate(ModeState state, GarvaVoRequestType.ComponentId componentId);

    Flow<Resource<GmsGarvaVoOptions>> fetchFirst(boolean isLive);

    Flow<Resource<GmsGarvaVoData>> fetchSecond(boolean isLive);
}
