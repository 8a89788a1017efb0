package app.ui.registration

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * Composable lambda for the sheet; it draws nothing and only skips its group when nothing changed.
 */
internal object SheetStateContent {
    /**
     * The group key identifies this lambda in composition. False passes tracked as false.
     */
    val sheetContent = composableLambdaInstance(1_551_337_838, false) {
        sheetState: SheetState.SheetStateBase,
        composer: Composer,
        changed: Int,
        ->
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
