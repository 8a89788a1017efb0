/*
 * Renders the device manager bottom sheet only while the sheet state is Shown, passing the held
 * action callbacks through unchanged. Any other SheetStateBase emits nothing, so the sheet body is
 * empty when the sheet is not shown.
 */
package app.devicemanager.overview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Bottom sheet content lambda.
 */
class SheetContent(
    private val callbacks: de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.DeviceManagerOverviewActions,
) : Function3<
    de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState.SheetStateBase,
    Composer,
    Int,
    Unit
> {
    @Composable
    override fun invoke(
        sheetState: de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState.SheetStateBase,
        composer: Composer,
        changed: Int,
    ) {
        // as? yields null for states that are not Shown instead of throwing, and that null is what
        // keeps the sheet empty.
        val shownState = sheetState as? de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState.Shown
        if (shownState != null) {
            // changed = 0 marks no argument as known to be unchanged, so the callee compares its
            // arguments itself.
            de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.DeviceManagerBottomSheet(
                state = shownState,
                deviceManagerOverviewActions = callbacks,
                composer = composer,
                changed = 0,
            )
        }
    }
}
