/*
 * Renders the configuration screen body as one vertically scrolling column node. It takes the
 * scroll state, screen state, callbacks and action handler when it is built. On each call it skips
 * if nothing changed; otherwise it creates or reuses the column node and sets its measure policy,
 * composition locals, key hash and modifier. It then emits a title, a header and a settings
 * section chosen by the settings state, in that order. The same scroll state drives the column and
 * the settings section.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import app.donut.ThemedText as SmaText
import components.noMatchingBranch
import composeruntime.invalidApplier
import composeutils.ScreenContainerScope
import composeutils.applyCompositeKeyHash
import de.telnevio.apps.android.compose.ui.component.header.SmaHeaderDesign
import header.SmaHeader
import images.rememberImagePainter
import kotlin.reflect.KFunction
import resources.localizedString
import state.UniverseConfigurationState
import app.ui.theme.AppTheme

/**
 * Takes the container scope, the composer and a change bitmask, so an instance can be passed
 * wherever a three-argument content function of that shape is expected.
 */
class UniverseConfigurationContentLambda(
    private val scrollState: ScrollState,
    private val state: UniverseConfigurationState,
    private val callbacks: UniverseConfigurationCallbacks,
    private val actionHandler: ConfigurationActionHandler,
) : Function3<ScreenContainerScope, Composer, Int, Unit> {
    override operator fun invoke(scope: ScreenContainerScope, composer: Composer, changed: Int) {
        // Masking with 0x11 keeps bits 0 and 4; only a result of 16 (bit 4 set, bit 0 clear)
        // together with a skipping composer skips the group. For example, changed = 0x10 skips,
        // while 0x11 or 0 runs the body.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val verticalScroll = Modifier.fillMaxSize().verticalScroll(scrollState)
        val columnMeasure = columnMeasurePolicy(Arrangement.Top,
            Alignment.CenterHorizontally,
            composer,
            0)
        // The key hash and locals are read before the node starts, so they describe the enclosing
        // position.
        val compositeKeyHash = composer.compoundKeyHash
        val currentCompositionLocalMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(verticalScroll)
        val constructor = ComposeUiNode.Constructor
        // Node work needs an applier; without one, invalidApplier is called before anything is
        // created.
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        // The first composition builds a new node from the constructor; later compositions reuse
        // the existing node.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnMeasure, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The hash is written only when inserting or when the remembered hash differs, so an
        // unchanged node skips this update.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        val dimensionsLocal = AppTheme.LocalDimensions
        // The top padding uses largeSpacing, and both the start and end padding use cornerRadius
        // from the theme dimensions.
        val titleTop = composer.consume(dimensionsLocal).largeSpacing(composer)
        val titleStart = composer.consume(dimensionsLocal).cornerRadius(composer)
        val titleModifier = Modifier.padding(start = titleStart,
            top = titleTop,
            end = composer.consume(dimensionsLocal).cornerRadius(composer))
            .fillMaxWidth()
            .testTag("universe_configuration.content_title")
        val clusterType = state.content.clusterType
        // The title is chosen by the cluster type's position in the enum; no cluster type uses the default title.
        val titleRes = when (clusterType?.ordinal) {
            null -> 2132018356
            2 -> 2132018357
            0, 1 -> 2132018356
            else -> throw NoWhenBranchMatchedException()
        }
        val str = localizedString(titleRes, composer)
        SmaText(str,
            composer.consume(AppTheme.LocalTextStyles).styleCaptionPrimary(composer),
            titleModifier,
            false,
            false,
            1,
            0L,
            0L,
            null,
            0L,
            null,
            0L,
            2,
            null,
            composer,
            196608,
            3072,
            24536)
        // The header padding repeats the title's dimensions.
        val headerTop = composer.consume(dimensionsLocal).largeSpacing(composer)
        val headerStart = composer.consume(dimensionsLocal).cornerRadius(composer)
        val headerModifier = Modifier.padding(start = headerStart,
            top = headerTop,
            end = composer.consume(dimensionsLocal).cornerRadius(composer))
            .fillMaxWidth()
            .testTag("universe_configuration.content_header")
        val design = SmaHeaderDesign.Plant
        val content = state.content
        val headerState = content.header
        val imagePainter = rememberImagePainter(headerState.plantOrDeviceImage, composer)
        val stringRes = localizedString(2132018355, composer)
        // The group keeps slot positions stable, because only the LocationUnknown branch calls a
        // composable.
        composer.startReplaceableGroup(-1014355625)
        // LocationSet shows the stored country, LocationUnknown shows a localized fallback, and
        // any other header state throws.
        val str2 = when (headerState) {
            is ContentState.HeaderState.LocationSet -> headerState.country
            is ContentState.HeaderState.LocationUnknown -> localizedString(2132018354, composer)
            else -> throw NoWhenBranchMatchedException()
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(-1014340800)
        // The handler reference is rebuilt only when callbacks changes or the slot is still empty,
        // so SmaHeader otherwise keeps receiving the same reference across recompositions.
        val changedCallbacks = composer.changed(callbacks)
        var remembered = composer.rememberedValue()
        if (changedCallbacks || remembered === Composer.Empty) {
            remembered = callbacks::onEditLocationClick
            composer.updateRememberedValue(remembered)
        }
        val kFunction = remembered as KFunction<*>
        composer.endReplaceableGroup()
        SmaHeader(design, headerModifier, null, null, stringRes, str2, imagePainter, 0L, kFunction as () -> Unit, composer, 6, 396)
        val settingsState = content.settings
        // Loading and Error are matched by equality and Data by type, and each branch has its own
        // group key, so switching states replaces the previous section.
        if (settingsState == ContentState.SettingsState.Loading) {
            composer.startReplaceableGroup(-1014334744)
            SheetAction.LoadingSection(6, composer)
            composer.endReplaceableGroup()
        } else if (settingsState == ContentState.SettingsState.Error) {
            composer.startReplaceableGroup(-1014331706)
            SheetAction.ErrorSection(6, composer)
            composer.endReplaceableGroup()
        } else {
            // Any settings state other than these three throws through noMatchingBranch.
            if (settingsState !is ContentState.SettingsState.Data) {
                throw noMatchingBranch(-1014338071, composer)
            }
            composer.startReplaceableGroup(-1379410690)
            SheetAction.SettingsSection(settingsState, scrollState, actionHandler, composer, 0)
            composer.endReplaceableGroup()
        }
        // Closes the column node opened by startReusableNode, making the title, header and section
        // emitted above its children.
        composer.endNode()
    }
}
