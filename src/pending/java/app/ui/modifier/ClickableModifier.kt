package app.ui.modifier

import androidx.compose.foundation.ClickableKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.CompositionLocalsKt
import app.graphics2.v_2
import events2.i_2
import app.clip.L0_2

class ClickableModifier(
    private val interactionSource: i_2,
    private val indication: v_2?,
    private val label: String
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        composer.J(-200882841)
        val localContext = composer.w<L0_2?>(CompositionLocalsKt.p)
        composer.J(-232963620)
        // The click action is rebuilt when either the context or the label changes, otherwise the
        // remembered one is reused.
        val onClick = composer.k(localContext) or composer.I(label)
        var result = composer.f()
        if (onClick || result === Composer.a_2.a) {
            result = BrowserLinkClick(localContext, label)
            composer.B(result)
        }
        val clickable = result as () -> Unit
        // Each J group opened above must be closed by A in reverse order for the composer's slot
        // table to stay aligned.
        composer.A()
        val result1 = ClickableKt.a(
            modifier,
            interactionSource,
            indication,
            true,
            null,
            null,
            clickable
        )
        composer.A()
        return result1
    }
}
