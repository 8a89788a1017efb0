package app.ui.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import n1.n_2
import n1.r_2

fun Modifier.clearAndSetSemantics(
    composer: Composer,
    changed: Int
): Modifier {
    composer.J(1204135049)
    composer.J(78315028)
    // Always registers a change for the constant true, so the semantics lambda is rebuilt on each
    // composition.
    val onSemantics =
        composer.c(true)
    var rememberedValue = composer.f()
    if (onSemantics || rememberedValue == Composer.a_2.a) {
        rememberedValue = SemanticsLambda()
        composer.B(rememberedValue)
    }
    val mergeDescendants = rememberedValue as (r_2) -> Unit
    composer.A()
    // Applies the lambda with merging turned off, so child semantics are not merged into this
    // node.
    val result = n_2.a(
        this,
        false,
        mergeDescendants
    )
    composer.A()
    return result
}
