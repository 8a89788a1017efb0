/*
 * Renders one password rule as an icon followed by its text, and picks the icon, its tint and the
 * text colour from the rule's status.
 */
package password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import components.SmaIcon
import app.donut.ThemedText as SmaText
import de.telnevio.installer.features.device_installation_universe.screen.common.components.password.state.PasswordRuleStatus
import app.ui.theme.AppTheme

@Composable
fun showPasswordRuleRow(
  text: String,
  state: PasswordRuleStatus,
  modifier: Modifier,
) {
  Row(
    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.cornerRadius),
    verticalAlignment = Alignment.CenterVertically,
    modifier = modifier,
  ) {
    // Match shows the check icon in success colour, Error the close icon in error colour, and Idle
    // a partial circle in neutral colour.
    SmaIcon(
      painter =
        when (state) {
          PasswordRuleStatus.Match -> AppTheme.icons.check
          PasswordRuleStatus.Error -> AppTheme.icons.close
          PasswordRuleStatus.Idle -> AppTheme.icons.circlePartial
        },
      tint = when (state) {
        PasswordRuleStatus.Match -> AppTheme.colors.success
        PasswordRuleStatus.Error -> AppTheme.colors.error
        PasswordRuleStatus.Idle -> AppTheme.colors.neutral
      },
    )
    // Only Error changes the text colour; Match and Idle both keep the primary text colour, so
    // only the icon tells them apart. None of the three when expressions has an else branch, so a
    // new status needs a case in each.
    SmaText(
      text = text,
      style = AppTheme.textStyles.styleBodyPrimary(),
      color =
        when (state) {
          PasswordRuleStatus.Match -> AppTheme.colors.textPrimary
          PasswordRuleStatus.Error -> AppTheme.colors.error
          PasswordRuleStatus.Idle -> AppTheme.colors.textPrimary
        },
    )
  }
}
