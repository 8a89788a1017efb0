package selftest.ui

import alignment.AlignmentHolder
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions
import de.telnevio.installer.features.device_installation_universe.screen.selftest.ContentHint
import de.telnevio.installer.features.device_installation_universe.screen.selftest.ContentTimestamp
import de.telnevio.installer.features.device_installation_universe.screen.selftest.SelftestContent
import de.telnevio.installer.features.device_installation_universe.screen.selftest.SelftestHandler
import deviceheader.DeviceConnectionHeader
import layout.BoxWithModifier
import layout.ComposeNodeHelper
import layout.ScreenContainerScope
import runtime.slots.ComposerNode
import selftest.state.SelftestScreenUiState

class ScreenContainerContent( val screenState: SelftestScreenUiState,
                              val selftestHandler :  SelftestHandler,
) : (ScreenContainerScope, Composer, Int) -> Unit {

    override fun invoke(
        screenContainerScope: ScreenContainerScope,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0x11) == 0x10 && composer.r()) {
            composer.v()
            return
        }

        val emptyModifier = Modifier
        // Size and scroll modifiers are applied before the padding, so the padding sits inside the
        // scrolled area.
        val modifier = androidx.compose.foundation.i_2.b(i_2.c, androidx.compose.foundation.i_2.a(composer))
        val dimensions = AppTheme.LocalDimensions
        // The start and end padding use contentPadding; top and bottom use their own theme values.
        val paddingModifier = PaddingKt.h(
            modifier,
            (composer.w(dimensions) as Dimensions).contentPadding(composer),
            (composer.w(dimensions) as Dimensions).topPadding(composer),
            (composer.w(dimensions) as Dimensions).contentPadding(composer),
            (composer.w(dimensions) as Dimensions).bottomPadding(composer)
        )
        val column = androidx.compose.foundation.layout.d_2.a(
            androidx.compose.foundation.layout.a_2.c,
            AlignmentHolder.Alignment.start,
            composer,
            0
        )
        val compositeKeyHash = composer.C()
        val localMap = composer.y()
        val modifier2 = ComposedModifierKt.c(composer, paddingModifier)
        val constructor = ComposeUiNode.Companion.b

        // A null applier means this node cannot be emitted, so composition stops with an error.
        if (composer.s() == null) {
            ComposerNode.invalidApplier()
            throw NullPointerException()
        }
        composer.q()
        // While inserting, a new layout node is created from the constructor; otherwise the
        // existing node is reused.
        if (composer.l()) {
            composer.t(constructor)
        } else {
            composer.z()
        }
        // The measure policy, locals, composite key hash and modifier are set in this order.
        Updater.b(composer, column, ComposeUiNode.Companion.e)
        Updater.b(composer, localMap, ComposeUiNode.Companion.d)

        val f = ComposeUiNode.Companion.f
        // The key hash is written only on insert or when the stored value differs, which avoids
        // needless updates.
        if (composer.l() || composer.f() != compositeKeyHash) {
            ComposeNodeHelper.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, f)
        }
        Updater.b(composer, modifier2, ComposeUiNode.Companion.c)

        val headerTextModifier = i_2.a
        ContentHint(headerTextModifier, composer, 6)

        val connectionHeader = screenState.connectionHeader
        val title = connectionHeader.title
        val connectionStatus = connectionHeader.connectionStatus
        DeviceConnectionHeader(
            title,
            connectionHeader.icon,
            connectionHeader.subtitle,
            connectionStatus,
            null,
            composer,
            0,
            16
        )

        val uiState = screenState.uiState
        SelftestContent(
            uiState,
            selftestHandler,
            composer,
            0
        )

        BoxWithModifier(
            composer,
            i_2.c(emptyModifier, (composer.w(dimensions) as Dimensions).contentPadding(composer))
        )

        ContentTimestamp(uiState, headerTextModifier, composer, 48)
        // Closes the node opened above; every child must be emitted before this call.
        composer.G()
    }
}
