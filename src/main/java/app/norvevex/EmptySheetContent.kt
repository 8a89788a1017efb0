/*
 * Supplies a sheet content function that ignores every argument and returns null on each call.
 */
package app.norvevex

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

object EmptySheetContent : (SheetState, Composer, Int) -> String? {
    override fun invoke(
        state: SheetState,
        composer: Composer,
        j: Int
    ) = null
}
