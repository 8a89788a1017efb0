package app.braratec

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.ui.theme.Dimensions
import app.ui.theme.LocalDimensions
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.ContentConfirmationHeader
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.ContentImage
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.ContentMainHeader
import installer.ui.ShowBadge

/**
 * Composable lambdas for the confirm-type-label screen, each held as a ComposableLambdaImpl keyed
 * by a fixed integer.
 */
object BraraTecLambdas {
    val headerItem = ComposableLambdaImpl(
        170247342,
        false,
        { _: i0.b_2, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && composer.r()) {
                composer.v()
            } else {
                val spacing = Arrangement.g((composer.w(LocalDimensions) as Dimensions).getLargePadding(composer))
                // Column node holding the header, the image and the confirmation header
                val measurePolicy = d_2.a(spacing, I0.c_2.a_2.m, composer, 0)
                val compositeKeyHash = composer.C()
                val localMap = composer.y()
                val modifier = ComposedModifierKt.c(composer, Modifier)
                val constructor = ComposeUiNode.Companion.b
                // A layout node can only be emitted inside an applier; without one this throws
                // instead of building the column.
                if (composer.s() == null) {
                    x0.d_2.a()
                    throw NullPointerException()
                }
                composer.q()
                // On first composition the node is created through the constructor; on
                // recomposition the existing node is reused.
                if (composer.l()) {
                    composer.t(constructor)
                } else {
                    composer.z()
                }
                Updater.b(composer, measurePolicy, ComposeUiNode.Companion.e)
                Updater.b(composer, localMap, ComposeUiNode.Companion.d)
                val setCompositeKeyHash = ComposeUiNode.Companion.f
                // The composite key hash is written only on insert or when it differs from the
                // stored value, so unchanged recompositions avoid the write.
                if (composer.l() || composer.f() != compositeKeyHash) {
                    h0.C_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater.b(composer, modifier, ComposeUiNode.Companion.c)
                // The three sections are emitted in this order and stacked top to bottom with
                // large-padding spacing between them.
                ContentMainHeader(null, composer, 0)
                ContentImage(null, composer, 0)
                ContentConfirmationHeader(null, composer, 0)
                composer.G()
            }
        },
    )
    val badge = ComposableLambdaImpl(
        -108844823,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.r()) {
                composer.v()
            } else {
                ShowBadge(null, composer, 0)
            }
        },
    )
}
