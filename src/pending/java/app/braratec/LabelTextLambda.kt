package app.braratec

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.ui.theme.Dimensions
import app.ui.theme.LocalDimensions
import installer.ui.RequiredCheckbox
import state.LabelState

/**
 * Column content for the required type-label checkbox; the label is formatted into a string
 * resource and the checked and error flags come from labelState.
 */
class LabelTextLambda(
    val label: String,
    val labelState: LabelState,
    val onChange: (Boolean) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skips the whole column when the inputs are unchanged and the composer permits skipping.
        if ((changed and 3) == 2 && composer.r()) {
            composer.v()
        } else {
            val fillMaxWidth = i_2.a
            // Column node holding the divider, a spacer and the checkbox
            val measurePolicy = d_2.a(Arrangement.c, I0.c_2.a_2.m, composer, 0)
            val compositeKeyHash = composer.C()
            val localMap = composer.y()
            val modifier = ComposedModifierKt.c(composer, fillMaxWidth)
            val constructor = ComposeUiNode.Companion.b
            // Emitting the column node requires an applier; without one this throws.
            if (composer.s() == null) {
                x0.d_2.a()
                throw NullPointerException()
            }
            composer.q()
            // Creates the node on first composition and reuses it on later ones.
            if (composer.l()) {
                composer.t(constructor)
            } else {
                composer.z()
            }
            Updater.b(composer, measurePolicy, ComposeUiNode.Companion.e)
            Updater.b(composer, localMap, ComposeUiNode.Companion.d)
            val setCompositeKeyHash = ComposeUiNode.Companion.f
            if (composer.l() || composer.f() != compositeKeyHash) {
                h0.C_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.b(composer, modifier, ComposeUiNode.Companion.c)
            // The divider comes first, then a spacer with corner-radius height, then the checkbox;
            // this order is the vertical order on screen.
            L8.b_2.a(null, 0.0f, 0L, composer, 0, 7)
            h0.D_2.a(
                composer,
                i_2.c(Modifier, (composer.w(LocalDimensions) as Dimensions).getCornerRadius(composer)),
            )
            // The label is the single format argument of the string resource.
            val text = l1.e_2.b(2132018150, arrayOf<Any>(label), composer)
            RequiredCheckbox(
                text,
                labelState.checked,
                onChange,
                labelState.isError,
                null,
                false,
                null,
                null,
                null,
                null,
                composer,
                0,
            )
            composer.G()
        }
    }
}
