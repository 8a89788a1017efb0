/*
 * Private composable lambda that ignores the sheet state and always returns null.
 */
package installer.ui

import androidx.compose.runtime.Composable
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

private val SheetPlaceholder: (@Composable (SheetState.SheetStateBase) -> String?) = { null }
