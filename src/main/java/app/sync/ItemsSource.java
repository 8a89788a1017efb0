/*
 * Exposes two flows of resource-wrapped lists: maintenance events from observeItems and incidents
 * from observeSummaries.
 */
package app.sync;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import app.apierror.Resource;
import app.service.status.ServiceEvent;

public interface ItemsSource {
    Flow<Resource<List<ServiceEvent.Maintenance>>> observeItems();
    Flow<Resource<List<ServiceEvent.Incident>>> observeSummaries();
}
