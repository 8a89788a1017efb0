/*
 * Composable per-index item body for a lazy list: it merges caller change flags for the scope and
 * index, then either renders the item through itemContent or lets Compose skip it.
 */
package de.telnevio.apps.android.compose.ui.component.bottomsheet.section

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.sections.Section
import androidx.compose.foundation.lazy.LazyItemScope as b_2
import kotlin.Unit
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class SectionListItemsLambda3(
    val items: List<Any?>,
    val itemContent: ComposableLambdaImpl,
    val itemScope: Section
) : Lambda<Unit>(4), Function4<b_2, Int, Composer, Int, Unit> {
    override fun invoke(scope: b_2, index: Int, composer: Composer, changed: Int) {
        // When the caller left the scope bits unset, the composer decides them: 0x4 if the scope
        // changed, 0x2 if not.
        var dirty = if ((changed and 0x6) == 0) {
            changed or (if (composer.changed(scope)) 0x4 else 0x2)
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 0x20 else 0x10)
        }
        // Composition is skipped only when the masked bits show unchanged inputs and the composer
        // is skipping.
        if ((dirty and 0x93) != 0x92 || !composer.skipping) {
            val item = items[index]
            composer.startReplaceableGroup(2115430632)
            // Shifts the index's change bits into itemContent's first slot, e.g. dirty 0x20 gives
            // 0x4.
            itemContent.invoke(index, itemScope.sectionType, item, composer, (dirty and 0x7e) shr 3 and 0xe)
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
