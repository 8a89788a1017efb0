/*
 * Builds the radio group body for choosing a rule value. The None entry comes first, followed by
 * the rules listed for the current location's country, and each value is drawn as a selectable row
 * followed by a ColoredSurface. A row shows as selected when it equals the config's selected
 * value, and a click runs a PrisaTixRuleResetLambda.
 */
package app.norvatro

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSettingsEventHandler
import prisatix.PrisaTixRuleValue
import ui.dalromex.state.ContentState
import radiolist.RadioListItemWithSubtitle
import scope.RadioGroupScope
import app.compose.ColoredSurface

fun RadioGroupContent(
    radioState: ContentState.Data,
    ruleSettings: PrisaTixRuleSettingsEventHandler
): @Composable RadioGroupScope.() -> Unit = {
    val radioValues = mutableListOf<PrisaTixRuleValue>()
    radioValues.add(PrisaTixRuleValue.NoneValue)
    val allPrisaTixRules = radioState.dalroMexConfig.rulesByCountry[radioState.uiLocationData.country?.countryCode]
    if (allPrisaTixRules != null) {
        // When no country is set or the country has no entry, only the None choice is shown.
        radioValues.addAll(allPrisaTixRules)
    }
    for (radioValue in radioValues) {
        // Keying by tagName keeps each row's remembered state tied to its value if the list
        // changes.
        key(radioValue.tagName) {
            RadioListItemWithSubtitle(
                text = when (radioValue) {
                    is PrisaTixRuleValue.NoneValue -> stringResource(2132018032)
                    is PrisaTixRuleValue.TagValue -> radioValue.name ?: radioValue.tagName
                },
                isSelected = radioState.dalroMexConfig.selected.value == radioValue,
                modifier = Modifier.fillMaxWidth().testTag("grid_connection_rule_settings.radio_button_${radioValue.tagName}"),
                onClick = remember(ruleSettings, radioValue) {
                    PrisaTixRuleResetLambda(ruleSettings, radioValue)
                },
            )
            ColoredSurface()
        }
    }
}
