/*
 * Defines a selectable chip for picking one of several options, plus the size choice that sets its
 * minimum height. The chip draws a 1 dp primary-coloured outline and a tinted fill while selected.
 * It lays out an optional leading icon, the label and an optional trailing icon in a row. A tap
 * goes to onClick; the chip keeps no selection of its own, so callers hold that state and pass it
 * back through isSelected.
 */
package de.telnevio.apps.android.compose.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

/** The choice chip's height. */
enum class SmaChoiceChipSize(val minHeight: Int) { Small(32), Medium(48) }

/**
 * A chip to choose one of several options: [label], outlined,
 * filled while [isSelected]; [leadingIcon] / [trailingIcon] are drawable ids, 0 for none.
 */
@Composable
fun SmaChoiceChip(
    label: String,
    modifier: Modifier,
    leadingIcon: Int,
    trailingIcon: Int,
    size: SmaChoiceChipSize = SmaChoiceChipSize.Medium,
    contentAlignment: Alignment = Alignment.Center,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // The border, the fill, the icons and the label all take this one primary colour, so a theme
    // change recolours the whole chip together.
    val primary = AppTheme.appColorsLocal.current.primary
    val shape = RoundedCornerShape(8.dp)
    // Modifier order matters: border and background come before padding, so they cover the padded
    // area. heightIn also comes first, so the padding counts inside the minimum; for Medium, 48 dp
    // minus 8 dp top and bottom leaves at least 32 dp for the row, and for Small 16 dp. selectable
    // with Role.RadioButton makes accessibility services announce the chip as one radio option,
    // and its selection comes from isSelected.
    Box(
        modifier
            .heightIn(min = size.minHeight.dp)
            .border(BorderStroke(1.dp, primary), shape)
            .background(if (isSelected) primary.copy(alpha = 0.15f) else Color.Transparent, shape)
            .selectable(selected = isSelected, role = Role.RadioButton, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = contentAlignment,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Zero stands for no icon, so this check avoids calling painterResource with an id it
            // cannot load.
            if (leadingIcon != 0) {
                // The icons carry no content description, so accessibility services read only the
                // label.
                Icon(painterResource(leadingIcon), contentDescription = null, tint = primary, modifier = Modifier.padding(end = 8.dp))
            }
            Text(label, color = primary)
            if (trailingIcon != 0) {
                // The start padding gives the same 8 dp gap between label and icon as the leading
                // icon's end padding.
                Icon(painterResource(trailingIcon), contentDescription = null, tint = primary, modifier = Modifier.padding(start = 8.dp))
            }
        }
    }
}
