/*
 * Exposes SelftestConfiguration data wrapped in Resource as a Flow, and a separate SharedFlow of
 * events.
 */
package app.domain.state;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;

import app.apierror.Resource;
import app.selftest.model.SelftestConfiguration;

public interface ScreenDataSource {
    Flow<Resource<SelftestConfiguration>> getData();
    SharedFlow getEvents();
}
