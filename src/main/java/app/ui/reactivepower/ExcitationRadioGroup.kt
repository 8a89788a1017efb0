/*
 * Emits one RadioListItem per TorriLorFactorConstantModeExcitation entry, marks as selected the
 * entry equal to state.excitation, and reports taps through onUpdateExcitation.
 */
package app.ui.reactivepower

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.powerfactor2.PowerFactorMode
import app.ui.radiolist.RadioListItem
import de.telnevio.apps.android.digitaltwin.entity.gms.reactivepower.power_factor_constant_mode.TorriLorFactorConstantModeExcitation

// One radio item per excitation mode; the state's excitation is the selected one.
@Composable
fun ExcitationRadioGroup(
    state: PowerFactorMode.PowerFactorConstant,
    onUpdateExcitation: (TorriLorFactorConstantModeExcitation) -> Unit
) {
    for (excitation in TorriLorFactorConstantModeExcitation.entries) {
        val titleRes = remember(excitation) {
            mutableIntStateOf(
                when (excitation.ordinal) {
                    0 -> R.string.excitation_mode_under_excited_title
                    1 -> R.string.excitation_mode_over_excited_title
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        }
        val title = stringResource(titleRes.intValue)
        // Keyed on the excitation so each item's remembered state stays tied to its entry; the
        // test tag embeds the localized title, so it changes with the language.
        key(excitation) {
            val modifier = Modifier
                .fillMaxWidth()
                .testTag("reactive_power_settings.const_cos_phi_excitation_${title}_radio_button")
            val selected = excitation == state.excitation
            val onClick = remember(onUpdateExcitation, excitation) {
                ExcitationSelectedAction(onUpdateExcitation, excitation)
            }
            RadioListItem(selected, modifier, title = title, onClick = { onClick.invoke() })
        }
    }
}
