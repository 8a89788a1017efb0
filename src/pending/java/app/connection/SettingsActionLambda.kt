/*
 * Runs a sheet action chosen by kind. Kind 0 clears focus without forcing it, so a component that
 * has captured focus keeps it, and then calls onConnect. Any other kind opens the country
 * selection sheet through the rule sheet's view model, using the content's current and available
 * countries. Owner and argument are cast only when the action runs, so a mismatch throws
 * ClassCastException at that point.
 */
package app.connection

import country.Country
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSheetCallbacks
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.BrareDexCallbacks
import androidx.compose.ui.focus.FocusManager as BottomSheetController
import ui.dalromex.state.ContentState

/**
 * Kind 0 expects a BottomSheetController owner and BrareDexCallbacks argument; any other
 * kind a PrisaTixRuleSheetCallbacks owner and ContentState.Data argument.
 */
private class SettingsActionLambda(private val kind: Int, private val owner: Any, private val argument: Any) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Focus is cleared before onConnect runs, so the connect flow starts with no input
            // field left focused.
            0 -> (owner as BottomSheetController).also { fragmentHolder ->
                fragmentHolder.clearFocus(false)
                (argument as BrareDexCallbacks).onConnect()
            }
            else -> (owner as PrisaTixRuleSheetCallbacks).also { fragmentHolder ->
                val content = argument as ContentState.Data
                // A null current country falls back to Country.AllCountries, so the selection
                // sheet always receives a non-null country.
                val currentCountry = content.uiLocationData.currentCountry
                val availableCountries = content.uiLocationData.availableCountries
                val fragment = fragmentHolder.fragment
                with(fragment.viewModel.value) {
                    sheetNavigator.show(
                        SheetState.SheetStateContent.SelectedContent(
                            currentCountry ?: Country.AllCountries,
                            availableCountries
                        )
                    )
                }
            }
        }
    }
}
