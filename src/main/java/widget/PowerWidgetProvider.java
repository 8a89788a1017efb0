/*
 * Declares a source of PowerWidget values, each wrapped in a Resource and delivered as a Flow.
 */
package widget;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;

import de.telnevio.apps.android.universe.entity.widget.PowerWidget;

public interface PowerWidgetProvider {

	Flow<Resource<PowerWidget>> getPowerWidget();
}
