package app.portal.screen

import alignment.AlignmentHolder
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions
import containers.ComposeNodeHelper
import containers.ScreenContainerScope
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.Header
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorContent
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorSystemNameLocationCallbacks
import focus.BottomSheetController
import runtime.slots.ComposerNode
import valletix.EldeTorSystemNameLocationUiState

class ScreenContainerContent(

    val keyboard: BottomSheetController,
    val state: EldeTorSystemNameLocationUiState,
    val screen: EldeTorSystemNameLocationCallbacks
) : (ScreenContainerScope, Composer, Int) -> Unit {


   override  fun invoke(scope: ScreenContainerScope, composer: Composer, changed: Int) {
        val dirty = changed
        // Runs the body unless the input is marked unchanged (bits 17 give 16) and the composer
        // allows skipping.
        if ((dirty and 17) != 16 || !composer.r()) {
            // Root layout modifiers
            var modifier = androidx.compose.foundation.i_2.b(
                androidx.compose.foundation.layout.i_2.c,
                androidx.compose.foundation.i_2.a(composer)
            )

            val dimens = AppTheme.dimensionsLocal

            // Each padding value is read after the local dimensions are looked up again; start and
            // end share the corner radius, while top and bottom use the large and huge spacing.
            composer.w(dimens) as Dimensions
            val paddingStart = Dimensions.getCornerRadius(composer)
            composer.w(dimens) as Dimensions
            val paddingEnd   = Dimensions.getCornerRadius(composer)
            composer.w(dimens) as Dimensions
            val paddingTop   = Dimensions.getLargeSpacing(composer)
            composer.w(dimens) as Dimensions
            val paddingBottom= Dimensions.getHugeSpacing(composer)

            modifier = PaddingKt.h(
                modifier,
                paddingStart,
                paddingTop,
                paddingEnd,
                paddingBottom
            )

            /* -------- Column layout -------- */
            val columnMeasure = androidx.compose.foundation.layout.d_2.a(
                androidx.compose.foundation.layout.a_2.c,
                AlignmentHolder.Alignment.horizontal,
                composer,
                0
            )

            // Density, layout direction and the composed modifier are captured before the node
            // starts, then written into it below.
            val density = composer.C()
            val layoutDirection = composer.y()
            val finalModifier = ComposedModifierKt.c(composer, modifier)

            val applier = composer.s()
            // A missing applier is fatal: the helper is called first, then a NullPointerException
            // is thrown.
            if (applier == null) {
                ComposerNode.invalidApplier()
                throw NullPointerException()
            }

            composer.q()              // begin node
            // While inserting, a new layout node is created; otherwise the existing node is
            // reused.
            if (composer.l()) {
                composer.t(ComposeUiNode.Companion.b)
            } else {
                composer.z()
            }

            Updater.b(composer, columnMeasure, ComposeUiNode.Companion.e)
            Updater.b(composer, layoutDirection, ComposeUiNode.Companion.d)
            // The key hash is written on insert, or when the stored value differs from the current
            // one.
            if (composer.l() || composer.f() != density) {
                ComposeNodeHelper.updateCompositeKeyHash(density, composer, density, ComposeUiNode.Companion.f)
            }
            Updater.b(composer, finalModifier, ComposeUiNode.Companion.c)

            /* ---- Column body ---- */
            Header(0, composer)
            EldeTorContent(
                state.contentState,
                screen,
                keyboard,
                composer,
                0
            )

            /* ---- end of Column ---- */
            composer.G()              // Column()
        } else {
            composer.v()
        }
    }

}
