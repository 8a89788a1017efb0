/*
 * Applies a search term to the grid code list sheet and rebuilds it with only the options for its
 * component that match. Any other sheet state passes through unchanged.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import gridoption.GridSettingCodeGroup

internal class GridSheetStateFilter {
    // Narrows the grid code list sheet to the codes whose name (or id) contains the search term.
    operator fun invoke(
        currentState: SheetState.SheetStateBase,
        searchValue: String,
        gridCodesList: Resource<Map<ComponentId, GridSettingCodeGroup>>
    ): SheetState.SheetStateBase {
        if (currentState !is SheetState.ListSheet.SheetStateGridCodeList) return currentState
        // Filtering always starts from the full option list in gridCodesList, not from the list
        // already shown in the sheet, so removing characters widens the results again. The code id
        // is matched only when the name is null. Matching ignores case: "ab" matches the name
        // "xABy". An empty term matches every option. A null resource value or a missing component
        // entry gives an empty list.
        val gridCodes = gridCodesList.value?.get(currentState.componentIdConfig)?.gridOptionItems?.filter {
            (it.gridSettingCode.name ?: it.gridSettingCode.gridSettingCodeId.value)
                .contains(
                    other = searchValue,
                    ignoreCase = true
                )
        } ?: emptyList()

        // The component, the current code and the code name carry over unchanged. Only the search
        // term and the option list are replaced.
        return SheetState.ListSheet.SheetStateGridCodeList(
            componentIdConfig = currentState.componentIdConfig,
            gridSettingCode = currentState.gridSettingCode,
            codeName = currentState.codeName,
            searchTerm = searchValue,
            availableGridSettingCodes = gridCodes
        )
    }
}
