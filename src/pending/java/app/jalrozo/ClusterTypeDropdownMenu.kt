/*
 * Compose dropdown body that emits one menu item per ClusterType entry, in declaration order, each
 * tagged with its index for UI tests. invoke receives the ColumnScope, the Composer and change
 * flags, and skips the whole group when the flags report nothing changed and the composer allows
 * it. Otherwise, for each entry, it builds the item's text lambda and remembers a
 * SelectClusterTypeAction built from the callback, the entry and enabledState. Both are handed to
 * a Material3 DropdownMenuItem.
 */
package app.jalrozo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType

class ClusterTypeDropdownMenu(
    private val onClusterTypeSelected: (ClusterType) -> Unit,
    private val enabledState: androidx.compose.runtime.MutableState<Boolean>,
) : Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.layout.ColumnScope, composer: Composer, changed: Int) {
        // The body is skipped only when the flags hold 0x10 with 0x01 clear and the composer is
        // skipping; the items from the last composition are then kept.
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ClusterType.entries.forEachIndexed { index, dropdown ->
                val modifier = Modifier.testTag(
                    "debug_connection_assistance.cluster_type_dropdown_menu_item_$index"
                )
                val text: ComposableLambdaImpl =
                    androidx.compose.runtime.internal.composableLambda(composer, -740920770, true, ClusterTypeMenuItemContent(index, dropdown))
                composer.startReplaceGroup(-1866622154)
                val invalid = composer.changed(onClusterTypeSelected) or composer.changed(dropdown)
                var onClick = composer.rememberedValue()
                // The action is rebuilt when the callback or the entry changed, or on first
                // composition when the slot still holds Composer.Empty; otherwise the same
                // instance is reused.
                if (invalid || onClick === Composer.Empty) {
                    onClick = SelectClusterTypeAction(onClusterTypeSelected, dropdown, enabledState)
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onClickAction = onClick as () -> Unit
                // The replace group must close before DropdownMenuItem is emitted, so the
                // remembered slot stays apart from the item's own groups.
                composer.endReplaceGroup()
                androidx.compose.material3.DropdownMenuItem(text, onClickAction, modifier, false, null, null, composer, 6)
            }
        }
    }
}
