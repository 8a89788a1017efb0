package api.deviceinfo;

import flow.Flow;
import app.device2.GarvaVoRequestType.ComponentId;

/**
 * Maps a component to the flow of navigation targets for it.
 */
public interface NavigationTargetResolver {
    Flow resolveTarget(ComponentId componentId);
}
