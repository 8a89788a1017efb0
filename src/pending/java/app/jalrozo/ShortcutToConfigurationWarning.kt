/*
 * Animated-visibility content that emits a column spaced by the theme's item spacing, holding a
 * cluster type selector and a warning line below it. invoke builds the layout node by hand. It
 * resolves the measure policy and creates or reuses the node. It then sets the measure policy,
 * composition locals, key hash and modifier, in that order. ClusterTypeSelector gets the current
 * clusterType and onClick at full width. IconText shows a fixed warning text with the theme's
 * warning icon, indented by content padding. No change flags are checked, so this body never
 * skips.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.jalrozo

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug.ClusterTypeSelector
import Y8.AppColors
import designsystem.components.IconText
import designsystem.components.TextIcon
import designsystem.theme.AppIcons
import app.ui.theme.Dimensions
import app.ui.theme.LocalColors
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalIcons
import androidx.compose.ui.materializeModifier
import androidx.compose.animation.AnimatedVisibilityScope

class ShortcutToConfigurationWarning(
    private val clusterType: ClusterType,
    private val onClick: (ClusterType) -> Unit,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val dimensions = LocalDimensions
        // Spacing between the two children comes from LocalDimensions, read through the composer
        // at composition time.
        val verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(
            (composer.consume(dimensions) as Dimensions).itemSpacing(composer)
        )
        val measurePolicy =
            androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, androidx.compose.ui.Alignment.Start, composer, 0)
        val compoundKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        // The empty Modifier is materialized, so the column has no sizing or padding of its own
        // and wraps its children.
        val materializedModifier = composer.materializeModifier(Modifier)
        val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
        // Emitting a node needs an applier; invalidApplier is called when none is attached.
        if (composer.applier == null) {
            androidx.compose.runtime.invalidApplier()
        }
        composer.startReusableNode()
        // A new node is created only while inserting; on recomposition the existing node is
        // reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        // The key hash is written to the node only when inserting or when it differs from the
        // value stored in the slot table.
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            composer.updateRememberedValue(compoundKeyHash); composer.apply(compoundKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materializedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
        val fillMaxWidth = androidx.compose.ui.Modifier.fillMaxWidth()
        // Full width lets the selector span the column, while the warning below keeps its natural
        // width.
        ClusterTypeSelector(clusterType, onClick, fillMaxWidth, composer, 384)
        // The warning is indented from the start edge by contentPadding and carries a test tag so
        // UI tests can find it.
        val warningModifier = Modifier.padding(
            start = (composer.consume(dimensions) as Dimensions).contentPadding(composer)
        ).testTag("debug_connection_assistance.shortcut_to_configuration_screen_warning_status_icon_text")
        val warningIcon = (composer.consume(LocalIcons) as AppIcons).warningIcon(composer)
        val colors = LocalColors
        // The same warning colour tints the icon and is passed again to IconText as a colour
        // argument.
        val tint = (composer.consume(colors) as AppColors).warning
        IconText(
            "Shortcut is only for use with the Python Simulator.\nDON'T use with real devices.",
            TextIcon.PainterIcon(warningIcon, tint),
            warningModifier,
            null,
            0L,
            (composer.consume(colors) as AppColors).warning,
            0L,
            null,
            null,
            composer,
            6,
            472
        )
        // Closes the column node once both children are emitted.
        composer.endNode()
    }
}
