/*
 * Assembles the screen's grid setting type view state from the content to display and the current
 * bottom sheet state, alongside a data state and a store resource.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import content.GridSettingTypeContent
import content.GridSettingTypeViewState
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.apierror.DataState
import app.apierror.Resource

// Only the content and the sheet state make up the view state.
private fun combineGridSettingTypeViewState(
    content: GridSettingTypeContent,
    sheetState: SheetState.SheetStateBase,
    dataState: DataState<Unit>,
    resource: Resource<Unit>,
): GridSettingTypeViewState {
    // Both values are placed in the view state as given, with no defaults applied.
    return GridSettingTypeViewState(
        content = content,
        sheetState = sheetState,
    )
}
