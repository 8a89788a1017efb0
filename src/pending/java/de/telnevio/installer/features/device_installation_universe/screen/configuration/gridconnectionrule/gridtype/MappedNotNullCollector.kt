/*
 * Converts each resource from a grid type load into screen content: loading yields the empty
 * placeholder, and every other state yields a list built from the resource's value.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import content.GridSettingTypeContent
import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource
import grid.settings.model.GridSettingType

internal class MappedNotNullCollector(
    private val downstream: FlowCollector<GridSettingTypeContent>,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        // Error and Empty render like Success, as a list taken from whatever value the resource
        // carries.
        downstream.emit(
            when (value) {
                is Resource.Loading -> GridSettingTypeContent.GridSettingTypeEmpty
                is Resource.Empty, is Resource.Error, is Resource.Success -> {
                    // A missing list is shown as an empty one.
                    GridSettingTypeContent.GridSettingTypeList(types = value.value as List<GridSettingType>? ?: emptyList())
                }
            }
        )
    }
}
