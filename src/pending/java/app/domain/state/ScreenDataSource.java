package app.domain.state;

import flow.Flow;
import flow.StateFlow;

import app.apierror.Resource;
import app.selftest.model.SelftestConfiguration;

/**
 * Supplies the screen's selftest configuration data along with a stream of events.
 */
public interface ScreenDataSource {
    Flow<Resource<SelftestConfiguration>> getData();
    StateFlow getEvents();
}
