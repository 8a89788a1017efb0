package widget.datasource;

import app.apierror.Resource;

import de.telnevio.apps.android.universe.entity.widget.PowerWidget;

import flow.ops.Flow;

/**
 * Results arrive as a Flow of Resource wrappers around PowerWidget.
 */
public interface PeService {
    Flow<Resource<PowerWidget>> getPowerWidgets();
}
