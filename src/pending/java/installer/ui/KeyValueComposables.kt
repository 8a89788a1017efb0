/*
 * Renders a titled vertical section of description/value rows. For each entry it chooses a plain
 * text row or a status-badge row by the entry's subtype. Both row kinds give the description
 * weight 1 and place a small spacer before the value.
 */
package installer.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.donut.ThemedText as AppText
import app.ui.theme.AppTheme
import badge.StatusBadge

@Composable
internal fun BadgeEntryItem(entry: KeyValueEntry.BadgeEntry) {
    Row {
        AppText(
            entry.description,
            style = AppTheme.typography.body,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPropertyDescription,
        )
        Spacer(Modifier.width(AppTheme.dimensions.spacingS))
        // With fill = false the badge is capped at its weighted half of the row but may stay
        // narrower, at its own width.
        StatusBadge(
            entry.value,
            entry.badgeType,
            modifier = Modifier.weight(1f, fill = false),
        )
    }
}

@Composable
internal fun PlainEntryItem(entry: KeyValueEntry) {
    Row {
        AppText(
            entry.description,
            style = AppTheme.typography.body,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPropertyDescription,
        )
        Spacer(Modifier.width(AppTheme.dimensions.spacingS))
        // Both texts have weight 1, so each takes an equal share of the width left after the
        // spacer and wraps instead of pushing the other aside.
        AppText(
            entry.value,
            style = AppTheme.typography.body,
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
internal fun KeyValueSection(
    modifier: Modifier,
    title: String,
    keyValueEntries: List<KeyValueEntry>,
    spacing: Dp = AppTheme.dimensions.spacingM,
) {
    // spacedBy inserts the gap between the title and every row, and between rows. The gap defaults
    // to spacingM.
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(spacing)) {
        AppText(title, style = AppTheme.typography.title, modifier = Modifier.fillMaxWidth())
        for (entry in keyValueEntries) {
            // key ties each row's composition state to the entry id, so state follows entries when
            // the list is reordered rather than staying with positions.
            key(entry.id) {
                // when is exhaustive over the sealed subclasses, so every new subtype needs a
                // branch here.
                when (entry) {
                    is KeyValueEntry.PlainEntry -> PlainEntryItem(entry)
                    is KeyValueEntry.BadgeEntry -> BadgeEntryItem(entry)
                }
            }
        }
    }
}
