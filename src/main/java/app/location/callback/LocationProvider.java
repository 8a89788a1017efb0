/*
 * Location source that reports whether it is available and streams LocationData wrapped in
 * Resource.
 */
package app.location.callback;

import app.apierror.Resource;
import de.telnevio.apps.android.location.model.LocationData;
import kotlinx.coroutines.flow.Flow;

public interface LocationProvider {
    boolean isAvailable();
    Flow<Resource<LocationData>> locationFlow();
}
