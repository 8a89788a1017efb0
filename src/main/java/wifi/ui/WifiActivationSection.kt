/*
 * Renders a headline with a switch below it for turning wifi on or off. The switch shows only the
 * passed checked value and reports taps through the callback, so the caller must keep the state
 * and pass the new value back in.
 */
package wifi.ui

import component.LabeledSwitch
import de.telnevio.installer.R
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalTextStyles
import app.donut.ThemedText as SmaText
import app.ui.theme.Dimensions
import app.ui.theme.ThemeTextStyles
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun WifiActivationSection(
    checked: Boolean,
    onWifiActivationChange: (Boolean) -> Unit,
) {
    Column {
        SmaText(
            text = stringResource(R.string.wifi_activate_title),
            style = LocalTextStyles.current.styleHeadlineAlt
        )
        Spacer(Modifier.height(LocalDimensions.current.mediumSpacing))
        // The switch is always enabled and has no extra content. A toggle calls
        // onWifiActivationChange with the new value and does not change checked itself.
        LabeledSwitch(
            isChecked = checked,
            content = null,
            enabled = true,
            label = stringResource(R.string.wifi_activate_button_title),
            onCheckedChange = onWifiActivationChange
        )
    }
}
