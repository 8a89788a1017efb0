/*
 * Repository that returns the power widget flow from PowerWidgetProvider unchanged, as the widget
 * stream of WidgetApiService.
 */
package widget.datasource

import kotlinx.coroutines.flow.Flow as c_2
import app.apierror.Resource
import de.telnevio.apps.android.universe.entity.widget.PowerWidget
import widget.PowerWidgetProvider

internal class WidgetApiRepository(private val widgetApiDataSourceV1: PowerWidgetProvider) : WidgetApiService {
    override fun observeWidgets(): c_2<Resource<PowerWidget>> {
        return widgetApiDataSourceV1.getPowerWidget()
    }
}
