/*
 * Builds the list of password rule texts with their statuses from a password state, and renders it
 * as a titled column of rule rows. rememberPasswordRules produces the text and status pairs, and
 * showPasswordRules lays them out as one row per pair, in list order.
 */
package password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import app.donut.ThemedText as SmaText
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.components.password.state.PasswordRuleStatus
import passwordrules.PasswordRuleChecker
import app.passwordstate.PlantPasswordState
import app.ui.theme.AppTheme

@Composable
fun showPasswordRules(
  title: String,
  rules: List<Pair<String, PasswordRuleStatus>>,
  modifier: Modifier = Modifier,
  itemSpacing: Dp = AppTheme.dimensionsLocal.current.tinySpacing,
  rowSpacing: Dp = AppTheme.dimensionsLocal.current.cornerRadius,
) {
  Column(
    horizontalAlignment = Alignment.Start,
    modifier = modifier,
  ) {
    SmaText(
      modifier = Modifier.padding(bottom = rowSpacing).testTag("password_rules_area.title"),
      text = title,
      style = AppTheme.textStylesLocal.current.styleBodyPrimary(),
    )

    Column(
      verticalArrangement = Arrangement.spacedBy(itemSpacing),
    ) {
      // Each row is keyed by its text, so a row keeps its identity when the list is reordered,
      // while its test tag follows the position index, starting at rule_0.
      rules.forEachIndexed { i, rule ->
        key(rule.first) {
          showPasswordRuleRow(
            text = rule.first,
            state = rule.second,
            modifier = Modifier.testTag("password_rules_area.rule_$i")
          )
        }
      }
    }
  }
}

@Composable
fun rememberPasswordRules(state: PlantPasswordState): MutableState<List<Pair<String, PasswordRuleStatus>>> {
  val resources = LocalContext.current.resources

  // The list is rebuilt only when state differs from the previous value by equals; otherwise the
  // same MutableState is returned. The resources read above are not a key, so changed resources
  // alone do not rebuild the texts.
  return remember(state) {
    // The length text gets 8 and 12 as format arguments, and the special-character text gets every
    // character of PasswordRuleChecker.SPECIAL_CHARACTERS joined with no separator.
    mutableStateOf(
      listOf(
        resources.getString(R.string.plantcontrol_universe_password_requirement) to state.charactersRule,
        resources.getString(
          R.string.plantcontrol_universe_password_length_requirement,
          8, 12
        ) to state.lengthRule,
        resources.getString(R.string.plantcontrol_universe_password_case_requirement) to state.caseRule,
        resources.getString(
          R.string.plantcontrol_universe_special_char_requirement,
          PasswordRuleChecker.SPECIAL_CHARACTERS.joinToString(separator = "")
        ) to state.specialRule,
        resources.getString(R.string.plantcontrol_universe_number_requirement) to state.numberRule,
        resources.getString(R.string.plantcontrol_universe_identical_requirement) to state.confirmRule
      )
    )
  }
}
