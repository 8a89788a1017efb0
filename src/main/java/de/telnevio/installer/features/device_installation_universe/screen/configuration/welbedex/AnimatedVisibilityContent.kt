/*
 * Draws a padded, full-width column with one radio row per profile in the configuration, marking
 * the row whose profile equals the selected profile, then adds a large spacer below the column.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.material3.HorizontalDivider as ListDivider
import app.welbedex.EnergyMeterToggleAction
import app.ui.radiolist.ColumnContainer
import app.ui.radiolist.RadioListItemWithSubtitle
import app.ui.theme.LocalDimensions

@Composable
internal fun AnimatedVisibilityScope.AnimatedVisibilityContent(
    state: WelbeDexState.ConfigHolder,
    actions: WelbeDexSettingsActions,
) {
    ColumnContainer(
        Modifier
            .padding(top = LocalDimensions.current.cornerRadius)
            .fillMaxWidth(),
    ) {
        // Keying each row by profile id keeps that row's remembered toggle tied to its profile
        // when profiles are added, removed or reordered.
        state.config.profiles.forEach { profile ->
            key(profile.id) {
                RadioListItemWithSubtitle(
                    modifier = Modifier.fillMaxWidth(),
                    title = profile.name,
                    selected = state.config.selectedProfile == profile,
                    onClick = remember(actions, profile) { EnergyMeterToggleAction(actions, profile) }.let { toggle -> { toggle.invoke() } }
                )
                ListDivider()
            }
        }
    }
    Spacer(Modifier.height(LocalDimensions.current.largeSpacing))
}
