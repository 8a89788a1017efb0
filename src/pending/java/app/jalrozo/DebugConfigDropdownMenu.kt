/*
 * Compose dropdown body that emits one menu item per DebugConfig in items, in list order, each
 * tagged with its index for UI tests. invoke skips the whole group when the change flags report
 * nothing changed and the composer allows it. Otherwise, for each config, it builds the item's
 * text lambda and remembers a DismissMenuAction made from onSelect, the config and enabledState.
 * That action becomes the item's click handler. An empty list emits no items.
 */
package app.jalrozo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.debug.DebugConfig

class DebugConfigDropdownMenu(
    private val items: List<DebugConfig>,
    private val onSelect: (DebugConfig) -> Unit,
    private val enabledState: androidx.compose.runtime.MutableState<Boolean>,
) : Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.layout.ColumnScope, composer: Composer, changed: Int) {
        // The body is skipped only when the flags hold 0x10 with 0x01 clear and the composer is
        // skipping.
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            items.forEachIndexed { index, dropdown ->
                val modifier = Modifier.testTag(
                    "debug_connection_assistance.debug_config_dropdown_menu_item_$index"
                )
                val text: ComposableLambdaImpl =
                    androidx.compose.runtime.internal.composableLambda(composer, -265328606, true, DebugConfigMenuItemContent(index, dropdown))
                composer.startReplaceGroup(1145553557)
                // changedInstance compares the config by identity rather than equality, so an
                // equal but new DebugConfig object still rebuilds the action.
                val invalid = composer.changed(onSelect) or composer.changedInstance(dropdown)
                var onClick = composer.rememberedValue()
                // The action is recreated on first composition, when the slot holds
                // Composer.Empty, or when either input changed; otherwise the stored instance is
                // reused.
                if (invalid || onClick === Composer.Empty) {
                    onClick = DismissMenuAction(onSelect, dropdown, enabledState)
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onClickAction = onClick as () -> Unit
                composer.endReplaceGroup()
                androidx.compose.material3.DropdownMenuItem(text, onClickAction, modifier, false, null, null, composer, 6)
            }
        }
    }
}
