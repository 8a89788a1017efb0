/*
 * Supplies power widget data by passing a service call and a result mapping to the execute helper,
 * which returns the mapped results as a flow. The service call always uses the two fixed constants
 * below, so no caller input shapes the request. Each Resource variant keeps its kind while its
 * carried value is converted to a PowerWidget.
 */
package de.telnevio.apps.android.universe.network.endpoint.widget.v1

import app.api.widget.PelleRixWidgetV1
import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.universe.entity.widget.PowerWidget
import widget.PowerWidgetProvider
import widget.WidgetService
import widget2.PowerWidgetUtils
import client.ApiClient
import client.ApiConfig
import kotlinx.coroutines.flow.Flow

internal class WidgetApiDataSourceV1Impl(
    connectivity: ApiClient,
    errorManager: ApiConfig,
    private val service: WidgetService
) : DigitalTwinApiDataSource(connectivity, errorManager), PowerWidgetProvider {

    private companion object {

        /**
         * Both constants are sent unchanged on every getPower call, so changing one changes every
         * request.
         */
        private const val ONLY_COMPONENT_ID = "IGULD:SELF"
        private const val ONLY_MEASUREMENT_TYPE = "PvProduction"
    }

    /**
     * Error, Empty and Loading pass a null value through as null. A Success whose value converts
     * to null becomes an Error holding a bare IllegalStateException, so the success branch never
     * emits a null widget.
     */
    override fun getPower(): Flow<Resource<PowerWidget>> = execute(
        loader = {
            service.getPower(
                componentId = ONLY_COMPONENT_ID,
                measurementType = ONLY_MEASUREMENT_TYPE
            )
        },
        transform = { resource: Resource<PelleRixWidgetV1> ->
            when (resource) {
                is Resource.Error -> Resource.Error(
                    throwable = resource.throwable,
                    reason = resource.reason,
                    value = resource.value?.run(PowerWidgetUtils::toPowerWidget)
                )
                is Resource.Empty -> Resource.Empty(
                    value = resource.value?.run(PowerWidgetUtils::toPowerWidget)
                )
                is Resource.Loading -> Resource.Loading(
                    value = resource.value?.run(PowerWidgetUtils::toPowerWidget)
                )
                is Resource.Success -> PowerWidgetUtils.toPowerWidget(resource.value)
                    ?.run { Resource.Success(this) }
                    ?: Resource.Error(throwable = IllegalStateException())
            }
        },
        null
    )
}
