/*
 * Source of power-widget data as a flow of Resource-wrapped PowerWidget values.
 */
package widget.datasource;

import app.apierror.Resource;

import de.telnevio.apps.android.universe.entity.widget.PowerWidget;

import kotlinx.coroutines.flow.Flow;

public interface PeService {
    Flow<Resource<PowerWidget>> getPowerWidgets();
}
