/*
 * Renders bottom sheet content. An `EvreTroInfo` state is shown as the EvreTro bottom sheet, wired
 * to the retry callbacks supplied at construction; any other content kind renders nothing.
 */
package evretro

import androidx.compose.runtime.Composable
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

class SheetStateRenderer(private val retryCallbacks: EvreTroRetryCallbacks) {
	
	@Composable
	fun render(sheetState: SheetState.Content) {
		when (sheetState) {
			is SheetState.EvreTroInfo -> {
				EvreTroBottomSheet(
					sheetState = sheetState,
					retryCallbacks = retryCallbacks
				)
			}
		}
	}
}
