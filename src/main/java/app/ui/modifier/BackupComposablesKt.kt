/*
 * Adds a semantics node to a modifier whose block is a SemanticsLambda kept in the composition's
 * remembered slot, so recompositions reuse one instance; the two replace groups must open and
 * close in nested pairs around the slot access.
 */
package app.ui.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
fun Modifier.clearAndSetSemantics(
    composer: Composer,
    changed: Int
): Modifier {
    composer.startReplaceGroup(1204135049)
    composer.startReplaceGroup(78315028)
    val onSemantics =
        composer.changed(true)
    var rememberedValue = composer.rememberedValue()
    // A new lambda is stored on first composition, when the slot is Empty, or when the changed
    // check on the constant true reports a difference.
    if (onSemantics || rememberedValue == Composer.Empty) {
        rememberedValue = SemanticsLambda()
        composer.updateRememberedValue(rememberedValue)
    }
    val mergeDescendants = rememberedValue as (SemanticsPropertyReceiver) -> Unit
    composer.endReplaceGroup()
    // The first argument, false, keeps descendants' semantics from being merged into this node.
    val result = this.semantics(
        false,
        mergeDescendants
    )
    composer.endReplaceGroup()
    return result
}
