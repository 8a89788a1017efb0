/*
 * Holds the shared layout, color and label defaults that SmaCheckBox and SmaCheckBoxRow draw on.
 * colors() builds a CheckboxColors from the app theme by starting from the Material 3 defaults and
 * replacing the box, border and checkmark colors. Label draws the text beside the box. Both read
 * AppTheme, so they are composable and must be called during composition.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.CheckboxColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.donut.ThemedText as SmaText
import colors.disabledColorOf as disabledVariant
import colors.colorForState as pickColor
import app.ui.theme.AppTheme

/**
 * Default values for SmaCheckBox.
 */
object CheckboxDefaults {

    /**
     * Default horizontal arrangement for SmaCheckBox.
     */
    val horizontalArrangement: Arrangement.Horizontal = Arrangement.Start

    /**
     * Default vertical alignment for SmaCheckBox.
     */
    val verticalAlignment: Alignment.Vertical = Alignment.CenterVertically

    /**
     * Creates default colors for checkbox using theme colors.
     */
    @Composable
    fun colors(): CheckboxColors {
        val checkedColor = AppTheme.colors.primary
        val uncheckedColor = AppTheme.colors.branding
        // Disabled colors are derived from the enabled ones, so a theme change to primary or
        // branding carries through to the disabled state as well.
        val disabledCheckedColor = disabledVariant(checkedColor)
        val disabledUncheckedColor = disabledVariant(uncheckedColor)
        // The indeterminate state reuses the checked color's disabled variant, so a disabled
        // indeterminate box looks like a disabled checked one.
        val disabledIndeterminateColor = disabledVariant(checkedColor)
        val checkmarkColor = AppTheme.colors.onPrimary
        // Copying Material's defaults keeps any field not named here, such as the disabled
        // checkmark color, at its library value. Unchecked boxes, enabled or disabled, stay
        // transparent and show only their border.
        return androidx.compose.material3.CheckboxDefaults.colors().copy(
            checkedCheckmarkColor = checkmarkColor,
            uncheckedCheckmarkColor = Color.Transparent,
            checkedBoxColor = checkedColor,
            uncheckedBoxColor = Color.Transparent,
            disabledCheckedBoxColor = disabledCheckedColor,
            disabledUncheckedBoxColor = Color.Transparent,
            disabledIndeterminateBoxColor = disabledIndeterminateColor,
            checkedBorderColor = checkedColor,
            uncheckedBorderColor = uncheckedColor,
            disabledBorderColor = disabledCheckedColor,
            disabledUncheckedBorderColor = disabledUncheckedColor,
            disabledIndeterminateBorderColor = disabledIndeterminateColor
        )
    }

    /**
     * Text label shown next to the checkbox.
     */
    @Composable
    fun Label(
        text: String,
        modifier: Modifier = Modifier,
        enabled: Boolean,
        color: Color = AppTheme.colors.forceGreen,
        disabledColor: Color = AppTheme.colors.unCheckedThumb,
    ) {
        // The test tag is chained after the caller's modifier. The color comes from pickColor,
        // given the normal color, the negated enabled flag and disabledColor.
        SmaText(
            text,
            AppTheme.shapes.styleTitlePrimary,
            modifier.testTag("sma_checkbox.text"),
            enabled,
            color = pickColor(color, !enabled, disabledColor)
        )
    }
}
