/*
 * Draws one row of the lazy list of power modes. invoke picks the mode at the given index and
 * shows its name as a clickable list item, using a default string when the name is null. The click
 * action is built from the shared ProfileFlow and that mode. The row is marked selected when its
 * mode matches the one held by the fallback-mode sheet state, and a padded divider is drawn
 * beneath it.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower

import A8.SmaListItemText
import androidx.compose.material3.HorizontalDivider
import app.ui.theme.LocalDimensions as LocalComposeDimens
import Wh.ActivePowerSettingsModeSelectAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import de.telnevio.domain.device_installation_universe.entity.gms.activepower.EnrichedGarvaVoMode
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.res.stringResource
import java.util.ArrayList

class ActivePowerSettingsModeItemContent(
    private val modes: ArrayList<EnrichedGarvaVoMode>,
    private val sheetState: SheetState.Shown,
    private val profileFlow: ProfileFlow,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        items: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When neither bit of 6 is set, the caller gave no change info for items, so the composer
        // is asked: it adds 4 for changed and 2 for unchanged.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(items)) 4 else 2)
        }
        // The same check for index uses the next bit group, adding 32 for changed and 16 for
        // unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip when neither the item scope nor the index changed
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Throws IndexOutOfBoundsException if index lies outside the modes list.
        val mode = modes[index]

        Column(modifier = Modifier, verticalArrangement = Arrangement.Top) {
            // The selected test casts sheetState to FallbackModeSelection, which throws for any
            // other Shown state. A null selectedModeItem makes the test compare mode.mode with
            // null.
            SmaListItemText(
                headline = mode.name ?: stringResource(R.string.flb_settings_default_mode_name),
                onClick = remember(profileFlow, mode) {
                    ActivePowerSettingsModeSelectAction(
                        callbacks = profileFlow,
                        mode = mode,
                    )
                },
                selected = mode.mode == (sheetState as SheetState.Shown.FallbackModeSelection).selectedModeItem?.mode,
            )
            // Every row draws its own divider, the last one included, inset by the theme's
            // horizontal padding.
            HorizontalDivider(modifier = Modifier.padding(horizontal = LocalComposeDimens.current.horizontalPadding))
        }
    }
}
