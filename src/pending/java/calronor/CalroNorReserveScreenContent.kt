/*
 * Compose content lambda for the backup battery reserve screen that draws the reserve content with
 * its stored view model and actions, or skips the group when Compose allows it.
 */
package calronor

import androidx.compose.runtime.Composer
import container.ScreenContainerScope
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveActions
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveContent
import viewmodel.BackupBatteryReserveScreenViewModel

class CalroNorReserveScreenContent(val screenViewModel: BackupBatteryReserveScreenViewModel, val contentRenderer: CalroNorReserveActions): Function3<ScreenContainerScope, Composer, Int, Unit> {
    override fun invoke(screenContainer: ScreenContainerScope, composer: Composer, changed: Int) {

        // Skips only when bit 0x10 is set, bit 0x01 is clear and the composer is skipping; for
        // example changed 16 masks to 16 and may skip, while changed 17 masks to 17 and draws.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The container scope is not passed on.
            CalroNorReserveContent(
                screenViewModel,
                contentRenderer,
                null,
                composer,
                0,
            )
        }
    }
}
