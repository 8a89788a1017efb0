/*
 * Renders an active-power settings screen with Jetpack Compose, written directly against the
 * Composer API with explicit restart and replace groups, change bitmasks and remembered slots.
 * EldeTorActivePowerScreen is the entry point: it fills a scaffold with a top bar, main content,
 * bottom sheet and continue button, each a remembered lambda wrapping a handler object, and adds a
 * loading indicator while loading. Method selection flows from MethodSelection into MethodContent,
 * which picks the kilowatt field, the percent field, the zero-export hint or nothing according to
 * the ActivePowerMethod subtype. Every function packs per-parameter changed or unchanged bits into
 * a dirty mask, skips when nothing changed, and registers a restart lambda that calls it again
 * with the force bit set.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower

import alignment.AlignmentValues

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.testTag

import app.ui.button.ButtonStyleFactory as ButtonStyles

import Y8.AppColors

import components.ActionButtonKt
import components.StyledTextKt
import components.SubtitleButtonKt
import components.WhenBranchErrors

import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.ActivePowerValueType
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

import focus.InputController

import gaps.Gaps

import handlers.ActivePowerTypeItemContent
import handlers.ActivePowerTypeKey
import handlers.BottomSheetContent
import handlers.ContinueButtonContent
import handlers.ContinueClickAction
import handlers.KeyboardDoneAction
import handlers.MainContent
import handlers.MaxValueFocusChangeHandler
import handlers.MethodSelectionClickAction
import handlers.PercentFocusChangeHandler
import handlers.PercentKeyboardDoneAction
import handlers.TopBarContent

import inputs.TextInputFieldKt

import keyboard.ImeActions
import keyboard.ImeOptions

import kotlin.reflect.KFunction

import lambdas.ComposableLambdas

import nodes.CompositeKeyHashes

import notifications.NotificationBoxKt

import progress.LoadingIndicatorKt

import resources.StringResources

import screens.ScreenScaffoldKt
import screens.SelectionSheetKt
import screens.TopBarKt

import sheets.RegistrationFailureSheetKt

import spacers.Spacers

import state.ActivePowerMethod
import activepower.ActivePowerUiState
import state.MethodSettings

import app.ui.theme.ThemeTextStyles as AppTypography
import app.ui.theme.Dimensions as Spacing
import app.ui.theme.AppTheme as ThemeLocals
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.materializeModifier

/**
 * Emits a column holding a subtitle button labelled with the chosen method and, under it, the
 * method-specific input from MethodContent. Tapping the button runs a remembered
 * MethodSelectionClickAction built from the controller, the callbacks and the current uiState.
 */
fun MethodSelection(
    uiState: MethodSettings,
    callbacks: ContentClickListener,
    bottomSheetController: InputController,
    modifier: Modifier.Companion,
    composer: Composer,
    changed: Int,
) {
    var modifierOut = modifier
    val composerImpl = composer.startRestartGroup(-619812506)
    // Each parameter adds one of two values: 4 or 2 for uiState, 32 or 16 for callbacks and 256 or
    // 128 for the controller (compared by instance), meaning changed or unchanged. 0xc00 marks the
    // modifier slot, and because 0x400 is part of the skip mask, the modifier never blocks
    // skipping.
    val dirty = changed or (if (composerImpl.changed(uiState)) 4 else 2) or
        (if (composerImpl.changed(callbacks)) 32 else 16) or
        (if (composerImpl.changedInstance(bottomSheetController)) 256 else 128) or 0xc00
    // The mask 0x493 keeps the force bit (value 1), the unchanged values 2, 16 and 128, and 0x400.
    // The result equals 1170 only when all three tracked parameters are unchanged and the force
    // bit is clear. For example, if uiState changed, the dirty mask holds 4 instead of 2, the
    // masked value drops to 1168 and the body runs.
    if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val baseModifier = Modifier
        // Column node wrapping the method button and the method specific content
        val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(
            androidx.compose.foundation.layout.Arrangement.Top,
            AlignmentValues.Defaults.columnAlignment,
            composerImpl,
            0
        )
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = composerImpl.materializeModifier(baseModifier)
        val constructor = ComposeUiNode.Constructor
        // Opens a reusable layout node. On first composition a new ComposeUiNode is created; later
        // passes reuse the existing node, and the setters below update only the properties that
        // differ.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The composite key hash is written on insertion or when the remembered hash no longer
        // matches, so the node's stored key stays in step with its position in the composition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            CompositeKeyHashes.update(keyHash, composerImpl, keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
        val buttonModifier = baseModifier.testTag("portal_registration_active_power_settings.method_selection_button")
        val string = StringResources.string(2132017627, composerImpl)
        // The subtitle string is chosen by the sealed method subtype. Because this when is used as
        // an expression, it must cover all four subtypes, so a new subtype will not compile until
        // it gets a branch here.
        val string2 = StringResources.string(
            when (uiState.method) {
                is ActivePowerMethod.NoInput -> {
                    2132017624
                }
                is ActivePowerMethod.Percent -> {
                    2132017626
                }
                is ActivePowerMethod.AbsoluteKw -> {
                    2132017618
                }
                is ActivePowerMethod.ZeroExport -> {
                    2132017630
                }
            },
            composerImpl,
        )
        // The click action captures uiState, callbacks and the controller. It is rebuilt when
        // uiState differs (slot value 4), when callbacks differ (32) or when the controller
        // instance changed; otherwise the remembered instance is reused, so the button gets the
        // same lambda across recompositions.
        composerImpl.startReplaceGroup(-1306218442)
        val invalid = ((dirty and 0xe) == 4) or
            (((dirty and 0x70) == 32) or composerImpl.changedInstance(bottomSheetController))
        var next = composerImpl.rememberedValue()
        if (invalid || next === Composer.Empty) {
            next = MethodSelectionClickAction(bottomSheetController, callbacks, uiState)
            composerImpl.updateRememberedValue(next)
        }
        val function0 = next as Function0<Unit>
        composerImpl.endReplaceGroup()
        modifierOut = baseModifier
        SubtitleButtonKt.SubtitleButton(string, buttonModifier, string2, null, 0L, false, function0, composerImpl, 48)
        // Masking with 0x3f0 keeps the callbacks and controller bits (16 through 512) and clears
        // the force bit and the first slot. MethodContent therefore finds its method slot empty
        // and compares uiState.method itself instead of relying on the verdict for the whole
        // uiState.
        MethodContent(uiState.method, callbacks, bottomSheetController, composerImpl, dirty and 0x3f0)
        composerImpl.endNode()
    }
    // endRestartGroup returns a scope only when this group can be invalidated. The stored lambda
    // calls the function again with changed or 1; the force bit makes the skip test fail, so the
    // body runs again in full.
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        val restartModifier = modifierOut
        endRestartGroup.updateScope { composer2: Composer, _: Int ->
            MethodSelection(uiState, callbacks, bottomSheetController, restartModifier, composer2, changed or 1)
        }
    }
}

/**
 * Shows the screen title above a full-width description, separated by the theme's section spacing.
 * Having no parameters to compare, it skips only when called with changed equal to 0 while the
 * composer is skipping. Its restart passes 1, which forces a rerun.
 */
@Suppress("LongMethod")
fun MainTitleSection(changed: Int, composer: Composer) {
    val composerImpl = composer.startRestartGroup(206282150)
    if (changed == 0 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val baseModifier = Modifier
        // Title and description share this full-width modifier and differ only in their test tags.
        val fillModifier = androidx.compose.ui.Modifier.fillMaxWidth()
        val titleModifier = fillModifier.testTag("portal_registration_active_power_settings.main_title")
        val string = StringResources.string(2132017623, composerImpl)
        val typographyLocal = ThemeLocals.LocalTypography
        composerImpl.consume(typographyLocal) as AppTypography
        StyledTextKt.StyledText(
            string, AppTypography.titleStyle(composerImpl), titleModifier, false, false, 0, 0L, 0L, null, 0L, null,
            0L, 0, null, composerImpl, 384, 0, 32760,
        )
        Spacers.sectionSpacer(
            composerImpl.consume(ThemeLocals.LocalSpacing) as Spacing,
            composerImpl,
            baseModifier,
            composerImpl,
        )
        val descriptionModifier = fillModifier.testTag("portal_registration_active_power_settings.main_description")
        val string2 = StringResources.string(2132017619, composerImpl)
        composerImpl.consume(typographyLocal) as AppTypography
        StyledTextKt.StyledText(
            string2, AppTypography.bodyStyle(composerImpl), descriptionModifier, false, false, 0, 0L, 0L, null, 0L,
            null, 0L, 0, null, composerImpl, 384, 0, 32760,
        )
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { composer2: Composer, _: Int ->
            MainTitleSection(changed or 1, composer2)
        }
    }
}

/**
 * Renders the absolute-kilowatt input: a text field bound to maxValue.value with a kW suffix,
 * showing an error message only while isError is true, followed by a caption formatted with
 * maxValue.limitValue. Edits go to callbacks.onUpdateMaxValueKw, focus changes go to a
 * MaxValueFocusChangeHandler, and the keyboard done action goes to a KeyboardDoneAction on the
 * controller.
 */
@Suppress("LongMethod")
fun MaxValueContent(
    maxValue: ActivePowerMethod.AbsoluteKw,
    callbacks: ContentClickListener,
    bottomSheetController: InputController,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.startRestartGroup(-1867778921)
    // A slot the caller already filled (non-zero bits in changed) is taken as given; only empty
    // slots are compared here. Because MethodContent forwards its flags under 0x3f0, the maxValue
    // slot always arrives empty, so maxValue is compared on every call.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(maxValue)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        // Bit 0x40 in the callbacks slot asks for an identity comparison through changedInstance
        // instead of the equality-based changed.
        val callbacksChanged = if ((changed and 0x40) == 0) {
            composerImpl.changed(callbacks)
        } else {
            composerImpl.changedInstance(callbacks)
        }
        dirty = dirty or (if (callbacksChanged) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(bottomSheetController)) 256 else 128)
    }
    // The mask 0x93 keeps the force bit and the unchanged values 2, 16 and 128. A result of 146
    // means all three parameters are unchanged and no rerun is forced.
    if ((dirty and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val baseModifier = Modifier
        composerImpl.startReplaceGroup(-1027193326)
        val callbacksBits = dirty and 0x70
        // The focus handler captures only callbacks. It is rebuilt when callbacks were marked
        // different (32) or, when the 0x40 flag is set, when their instance changed.
        val invalid = callbacksBits == 32 || ((dirty and 0x40) != 0 && composerImpl.changedInstance(callbacks))
        var rememberedValue = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (invalid || rememberedValue === empty) {
            rememberedValue = MaxValueFocusChangeHandler(callbacks, 0)
            composerImpl.updateRememberedValue(rememberedValue)
        }
        val function1 = rememberedValue as Function1<Any?, Unit>
        composerImpl.endReplaceGroup()
        val fieldModifier = baseModifier.onFocusChanged(function1)
            .testTag("portal_registration_active_power_settings.absolute_in_kw_method_text_field")
        val text = maxValue.value
        composerImpl.startReplaceGroup(-1027184762)
        val invalid3 = callbacksBits == 32 || ((dirty and 0x40) != 0 && composerImpl.changedInstance(callbacks))
        var rememberedValue3 = composerImpl.rememberedValue()
        if (invalid3 || rememberedValue3 === empty) {
            // A bound method reference is remembered so the field receives the same callback
            // object across recompositions until callbacks change.
            val value2 = callbacks::onUpdateMaxValueKw
            composerImpl.updateRememberedValue(value2)
            rememberedValue3 = value2
        }
        val function12 = rememberedValue3 as KFunction<*>
        composerImpl.endReplaceGroup()
        val string = StringResources.string(2132017621, composerImpl)
        val keyboardOptions = ImeOptions(9, 7, 115)
        composerImpl.startReplaceGroup(-1027172009)
        // The done action depends only on the controller instance, so a change in callbacks leaves
        // it in place.
        val invalid4 = composerImpl.changedInstance(bottomSheetController)
        var rememberedValue4 = composerImpl.rememberedValue()
        if (invalid4 || rememberedValue4 === empty) {
            rememberedValue4 = KeyboardDoneAction(bottomSheetController, 0)
            composerImpl.updateRememberedValue(rememberedValue4)
        }
        val function13 = rememberedValue4 as Function1<Any?, Unit>
        composerImpl.endReplaceGroup()
        val keyboardActions = ImeActions(62, function13)
        val string2 = StringResources.string(2132017620, composerImpl)
        val error = maxValue.isError
        // The error text is null unless isError is set, so valid input shows no message under the
        // field.
        val message = if (!error) null else string2
        TextInputFieldKt.TextInputField(
            text, function12 as Function1<String, Unit>, fieldModifier, false, false, error, false, false, 0, 0,
            string, null, message, "kW", null, null, null, null, 0.0f, 0.0f, null, null, keyboardOptions,
            keyboardActions, null, null, composerImpl, 0, 3072, 0, 436194264,
        )
        Spacers.sectionSpacer(
            composerImpl.consume(ThemeLocals.LocalSpacing) as Spacing,
            composerImpl,
            baseModifier,
            composerImpl,
        )
        val descriptionModifier = androidx.compose.ui.Modifier.fillMaxWidth().testTag(
            "portal_registration_active_power_settings.absolute_in_kw_method_description",
        )
        // limitValue is the only format argument of this caption string.
        val string3 = StringResources.formatted(2132017617, arrayOf<Any?>(maxValue.limitValue), composerImpl)
        composerImpl.consume(ThemeLocals.LocalTypography) as AppTypography
        // Caption style combined with the theme's hint color sets the description apart from the
        // field above it.
        StyledTextKt.StyledText(
            string3, AppTypography.captionStyle(composerImpl), descriptionModifier, false, false, 0,
            (composerImpl.consume(ThemeLocals.LocalColors) as AppColors).hintTextColor(), 0L, null, 0L, null, 0L, 0,
            null, composerImpl, 384, 0, 32696,
        )
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { composer3: Composer, _: Int ->
            MaxValueContent(maxValue, callbacks, bottomSheetController, composer3, changed or 1)
        }
    }
}

/**
 * Mirrors MaxValueContent for the percent method, with the same change tracking, remember groups
 * and layout. Edits go to callbacks.onUpdatePercentValue and the suffix is %. Focus and done
 * actions use PercentFocusChangeHandler and PercentKeyboardDoneAction, and the caption is
 * formatted from limitValue and limitPercent.
 */
@Suppress("LongMethod")
fun PercentContent(
    percent: ActivePowerMethod.Percent,
    callbacks: ContentClickListener,
    bottomSheetController: InputController,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.startRestartGroup(414130847)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(percent)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        val callbacksChanged = if ((changed and 0x40) == 0) {
            composerImpl.changed(callbacks)
        } else {
            composerImpl.changedInstance(callbacks)
        }
        dirty = dirty or (if (callbacksChanged) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(bottomSheetController)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val baseModifier = Modifier
        composerImpl.startReplaceGroup(495666746)
        val callbacksBits = dirty and 0x70
        // The handler captures only callbacks, so only a change in callbacks, by the flag or by
        // instance, rebuilds it.
        val invalid = callbacksBits == 32 || ((dirty and 0x40) != 0 && composerImpl.changedInstance(callbacks))
        var rememberedValue = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (invalid || rememberedValue === empty) {
            rememberedValue = PercentFocusChangeHandler(callbacks)
            composerImpl.updateRememberedValue(rememberedValue)
        }
        val function1 = rememberedValue as Function1<Any?, Unit>
        composerImpl.endReplaceGroup()
        val fieldModifier = baseModifier.onFocusChanged(function1)
            .testTag("portal_registration_active_power_settings.percent_method_text_field")
        val text = percent.value
        composerImpl.startReplaceGroup(495675372)
        val invalid3 = callbacksBits == 32 || ((dirty and 0x40) != 0 && composerImpl.changedInstance(callbacks))
        var rememberedValue3 = composerImpl.rememberedValue()
        if (invalid3 || rememberedValue3 === empty) {
            val value2 = callbacks::onUpdatePercentValue
            composerImpl.updateRememberedValue(value2)
            rememberedValue3 = value2
        }
        val function12 = rememberedValue3 as KFunction<*>
        composerImpl.endReplaceGroup()
        val string = StringResources.string(2132017621, composerImpl)
        // These keyboard options differ from the kilowatt field's only in the first argument; the
        // other two values are the same.
        val keyboardOptions = ImeOptions(3, 7, 115)
        composerImpl.startReplaceGroup(495688123)
        // The done action is keyed only on the controller instance, exactly as in the kilowatt
        // field.
        val invalid4 = composerImpl.changedInstance(bottomSheetController)
        var rememberedValue4 = composerImpl.rememberedValue()
        if (invalid4 || rememberedValue4 === empty) {
            rememberedValue4 = PercentKeyboardDoneAction(bottomSheetController)
            composerImpl.updateRememberedValue(rememberedValue4)
        }
        val function13 = rememberedValue4 as Function1<Any?, Unit>
        composerImpl.endReplaceGroup()
        val keyboardActions = ImeActions(62, function13)
        val string2 = StringResources.string(2132017620, composerImpl)
        val error = percent.isError
        val message = if (!error) null else string2
        TextInputFieldKt.TextInputField(
            text, function12 as Function1<String, Unit>, fieldModifier, false, false, error, false, false, 0, 0,
            string, null, message, "%", null, null, null, null, 0.0f, 0.0f, null, null, keyboardOptions,
            keyboardActions, null, null, composerImpl, 0, 3072, 0, 436194264,
        )
        Spacers.sectionSpacer(
            composerImpl.consume(ThemeLocals.LocalSpacing) as Spacing,
            composerImpl,
            baseModifier,
            composerImpl,
        )
        val descriptionModifier = androidx.compose.ui.Modifier.fillMaxWidth().testTag(
            "portal_registration_active_power_settings.percent_method_description",
        )
        // Two format arguments are passed in this order: limitValue, then limitPercent. The
        // caption string's placeholders must follow the same order.
        val string3 = StringResources.formatted(
            2132017625,
            arrayOf<Any?>(percent.limitValue, percent.limitPercent),
            composerImpl,
        )
        composerImpl.consume(ThemeLocals.LocalTypography) as AppTypography
        StyledTextKt.StyledText(
            string3, AppTypography.captionStyle(composerImpl), descriptionModifier, false, false, 0,
            (composerImpl.consume(ThemeLocals.LocalColors) as AppColors).hintTextColor(), 0L, null, 0L, null, 0L, 0,
            null, composerImpl, 384, 0, 32696,
        )
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { composer3: Composer, _: Int ->
            PercentContent(percent, callbacks, bottomSheetController, composer3, changed or 1)
        }
    }
}

/**
 * Draws a full-width primary button whose click runs a remembered ContinueClickAction that
 * captures uiState, the controller and callbacks.
 */
@Suppress("LongMethod")
fun ContinueButton(
    callbacks: ContentClickListener,
    uiState: ActivePowerUiState,
    bottomSheetController: InputController,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.startRestartGroup(578869069)
    // Here callbacks take the first slot (4 or 2) and uiState the second (32 or 16), the reverse
    // of the other functions. The invalidation checks below read the slots in that order.
    val dirty = (if (composerImpl.changed(callbacks)) 4 else 2) or changed or
        (if (composerImpl.changed(uiState)) 32 else 16) or
        (if (composerImpl.changedInstance(bottomSheetController)) 256 else 128)
    if ((dirty and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val buttonModifier = androidx.compose.ui.Modifier.fillMaxWidth().testTag("portal_registration_active_power_settings.continue_button")
        val buttonStyle = (composerImpl.consume(ThemeLocals.LocalButtonStyles) as ButtonStyles).primary(composerImpl)
        val string = StringResources.string(2132017319, composerImpl)
        composerImpl.startReplaceGroup(581053863)
        // Any of the three captured values changing rebuilds the action, so a click never acts on
        // an older uiState than the one currently composed.
        val invalid = ((dirty and 0xe) == 4) or composerImpl.changedInstance(bottomSheetController) or
            ((dirty and 0x70) == 32)
        var rememberedValue = composerImpl.rememberedValue()
        if (invalid || rememberedValue === Composer.Empty) {
            rememberedValue = ContinueClickAction(uiState, bottomSheetController, callbacks)
            composerImpl.updateRememberedValue(rememberedValue)
        }
        val function02 = rememberedValue as Function0<Unit>
        composerImpl.endReplaceGroup()
        ActionButtonKt.ActionButton(buttonStyle, buttonModifier, string, null, false, function02, composerImpl, 48, 56)
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { composer2: Composer, _: Int ->
            ContinueButton(callbacks, uiState, bottomSheetController, composer2, changed or 1)
        }
    }
}

/**
 * Chooses the sheet body from the SheetState.Content subtype: either a registration-failure sheet
 * wired to the retry and hide callbacks, or a selection list of active power types. Any other
 * Content subtype throws from the final branch.
 */
@Suppress("LongMethod")
fun EldeTorActivePowerBottomSheet(
    sheetState: SheetState.Content,
    callbacks: SheetClickListener,
    modifier: Modifier.Companion,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.startRestartGroup(381795378)
    // 0x180 fills the modifier slot, so the 0x93 skip test depends only on sheetState (2) and
    // callbacks (16) being unchanged, together with the force bit being clear.
    val dirty = (if (composerImpl.changed(sheetState)) 4 else 2) or changed or
        (if (composerImpl.changed(callbacks)) 32 else 16) or 0x180
    val modifierOut: Modifier.Companion
    if ((dirty and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        modifierOut = modifier
    } else {
        modifierOut = Modifier
        val isFailure = sheetState is SheetState.Content.RegistrationFailure
        val empty = Composer.Empty
        // Each branch opens its own replace group with a distinct key, so switching between
        // failure and selection replaces the whole subtree instead of reusing the other branch's
        // slots.
        if (isFailure) {
            composerImpl.startReplaceGroup(251148360)
            val failureModifier = modifierOut.testTag(
                "portal_registration_active_power_settings.bottom_sheet_plant_registration_failure",
            )
            val failure = sheetState as SheetState.Content.RegistrationFailure
            composerImpl.startReplaceGroup(-2070101677)
            val callbacksBits = dirty and 0x70
            // Both method references capture only callbacks and are rebuilt together whenever
            // callbacks were marked different (32).
            val invalid = callbacksBits == 32
            var rememberedValue = composerImpl.rememberedValue()
            if (invalid || rememberedValue === empty) {
                val value = callbacks::onRetryCreatePlantClick
                composerImpl.updateRememberedValue(value)
                rememberedValue = value
            }
            val function1 = rememberedValue as KFunction<*>
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-2070099412)
            val invalid2 = callbacksBits == 32
            var rememberedValue2 = composerImpl.rememberedValue()
            if (invalid2 || rememberedValue2 === empty) {
                val value2 = callbacks::onHideSheetClick
                composerImpl.updateRememberedValue(value2)
                rememberedValue2 = value2
            }
            val function12 = rememberedValue2 as KFunction<*>
            composerImpl.endReplaceGroup()
            RegistrationFailureSheetKt.RegistrationFailureSheet(
                failure,
                function1 as Function0<Unit>,
                function12 as Function0<Unit>,
                failureModifier,
                null,
                composerImpl,
                0,
                16,
            )
            composerImpl.endReplaceGroup()
        } else {
            // Only two Content subtypes are handled; any other one reaching this point throws
            // through WhenBranchErrors.
            if (sheetState !is SheetState.Content.SelectActivePowerType) {
                throw WhenBranchErrors.noBranchMatched(composerImpl, -2070110440, false)
            }
            composerImpl.startReplaceGroup(251581492)
            val listModifier = modifierOut.testTag(
                "portal_registration_active_power_settings.bottom_sheet_select_active_power_type",
            )
            val types: List<ActivePowerValueType> = (sheetState as SheetState.Content.SelectActivePowerType).types
            val string = StringResources.string(2132017627, composerImpl)
            composerImpl.startReplaceGroup(-2070083968)
            var rememberedValue3 = composerImpl.rememberedValue()
            // The key function captures nothing, so it is created once, on the first pass, and
            // kept for as long as this slot exists.
            if (rememberedValue3 === empty) {
                rememberedValue3 = ActivePowerTypeKey()
                composerImpl.updateRememberedValue(rememberedValue3)
            }
            val function2 = rememberedValue3 as Function2<Any?, Any?, Any?>
            composerImpl.endReplaceGroup()
            // SelectionSheet receives the list of types, the remembered key function, and an item
            // lambda that wraps an ActivePowerTypeItemContent built from the current sheetState
            // and callbacks.
            SelectionSheetKt.SelectionSheet(
                types,
                listModifier,
                string,
                function2,
                ComposableLambdas.rememberLambda(
                    -42527184,
                    ActivePowerTypeItemContent(sheetState, callbacks),
                    composerImpl,
                ),
                composerImpl,
                27648,
                0,
            )
            composerImpl.endReplaceGroup()
        }
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { composer2: Composer, _: Int ->
            EldeTorActivePowerBottomSheet(sheetState, callbacks, modifierOut, composer2, changed or 1)
        }
    }
}

/**
 * Entry point of the screen. It wires uiState and both listeners into the scaffold's slots and
 * shows a blocking loading indicator while loadingState.isLoading is true.
 */
@Suppress("LongMethod")
fun EldeTorActivePowerScreen(
    uiState: ActivePowerUiState,
    contentClickListener: ContentClickListener,
    sheetClickListener: SheetClickListener,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.startRestartGroup(-1682989951)
    val dirty = changed or (if (composerImpl.changed(uiState)) 4 else 2) or
        (if (composerImpl.changed(contentClickListener)) 32 else 16) or
        (if (composerImpl.changed(sheetClickListener)) 256 else 128)
    if ((dirty and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // A single InputController read from a composition local is handed to both the main
        // content and the continue button, so both act on the same controller.
        val activity = composerImpl.consume(CompositionLocalsKt.g) as InputController
        val topBarContent = ComposableLambdas.rememberLambda(
            785114344,
            TopBarContent(contentClickListener),
            composerImpl,
        )
        val mainContent = ComposableLambdas.rememberLambda(
            -2012406841,
            MainContent(uiState, activity, contentClickListener),
            composerImpl,
        )
        composerImpl.startReplaceGroup(1986700412)
        // 0x380 isolates the sheet listener's slot. A value of 256 means the listener differs,
        // which rebuilds the hide-sheet reference passed to the scaffold.
        val invalid = (dirty and 0x380) == 256
        var rememberedValue = composerImpl.rememberedValue()
        if (invalid || rememberedValue === Composer.Empty) {
            val value = sheetClickListener::onHideSheetClick
            composerImpl.updateRememberedValue(value)
            rememberedValue = value
        }
        val function = rememberedValue as KFunction<*>
        composerImpl.endReplaceGroup()
        val function12 = function as Function0<Unit>
        val bottomSheetContent = ComposableLambdas.rememberLambda(
            999629823,
            BottomSheetContent(sheetClickListener),
            composerImpl,
        )
        val bottomContent = ComposableLambdas.rememberLambda(
            -1415197973,
            ContinueButtonContent(uiState, activity, contentClickListener),
            composerImpl,
        )
        // The scaffold receives uiState.sheetState directly, so which sheet is shown follows the
        // state, while the hide callback and the sheet content come from the same
        // sheetClickListener.
        ScreenScaffoldKt.ScreenScaffold(
            null, 0L, false, topBarContent, mainContent, uiState.sheetState, null, function12, bottomSheetContent,
            bottomContent, composerImpl, 905997312, 71,
        )
        // The indicator is emitted after the scaffold and only while loading; once isLoading turns
        // false it leaves the composition.
        if (uiState.loadingState.isLoading) {
            LoadingIndicatorKt.LoadingIndicator(
                Modifier.testTag("portal_registration_active_power_settings.blocking_loading_indicator"),
                false,
                0L,
                0L,
                composerImpl,
                6,
                14,
            )
        }
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { composer2: Composer, _: Int ->
            EldeTorActivePowerScreen(uiState, contentClickListener, sheetClickListener, composer2, changed or 1)
        }
    }
}

/**
 * Shows a titled top bar whose back and action buttons call callbacks.onBackClick and
 * callbacks.onCloseClick.
 */
@Suppress("LongMethod")
fun EldeTorActivePowerTopBar(
    callbacks: ContentClickListener,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.startRestartGroup(1885589420)
    // 0x30 fills the modifier slot, so the 0x13 test equals 18 only when callbacks are unchanged
    // (2) and the force bit is clear.
    val dirty = (if (composerImpl.changed(callbacks)) 4 else 2) or changed or 0x30
    val modifierOut: Modifier
    if ((dirty and 0x13) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        modifierOut = modifier
    } else {
        val baseModifier = Modifier
        val titleModifier = baseModifier.testTag("portal_registration_active_power_settings.topbar_title")
        composerImpl.startReplaceGroup(1405013035)
        val callbacksBits = dirty and 0xe
        // Both references are rebuilt together when callbacks differ, that is, when the slot under
        // mask 0xe holds 4.
        val invalid = callbacksBits == 4
        var rememberedValue = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (invalid || rememberedValue === empty) {
            val value = callbacks::onBackClick
            composerImpl.updateRememberedValue(value)
            rememberedValue = value
        }
        val function0 = rememberedValue as KFunction<*>
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(1405014892)
        val invalid2 = callbacksBits == 4
        var rememberedValue2 = composerImpl.rememberedValue()
        if (invalid2 || rememberedValue2 === empty) {
            val value2 = callbacks::onCloseClick
            composerImpl.updateRememberedValue(value2)
            rememberedValue2 = value2
        }
        val function02 = rememberedValue2 as KFunction<*>
        composerImpl.endReplaceGroup()
        val string = StringResources.string(2132017628, composerImpl)
        val backArrowOnClick = function0 as Function0<Unit>
        val actionButtonClick = function02 as Function0<Unit>
        modifierOut = baseModifier
        TopBarKt.TopBar(
            titleModifier, string, null, 0.0f, 0L, 0L, backArrowOnClick, actionButtonClick, composerImpl, 0, 60,
        )
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { composer2: Composer, _: Int ->
            EldeTorActivePowerTopBar(callbacks, modifierOut, composer2, changed or 1)
        }
    }
}

/**
 * Adds item spacing, then renders the input for the given method: nothing for NoInput, the
 * kilowatt or percent field, or the zero-export hint. The callbacks and controller verdicts are
 * forwarded to the children under 0x3f0.
 */
fun MethodContent(
    sheet: ActivePowerMethod,
    callbacks: ContentClickListener,
    bottomSheetController: InputController,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.startRestartGroup(958600631)
    var dirty = if ((changed and 6) == 0) {
        // Bit 8 in the sheet slot selects an identity comparison; without it, equality decides
        // whether the method changed.
        val sheetChanged = if ((changed and 8) == 0) {
            composerImpl.changed(sheet)
        } else {
            composerImpl.changedInstance(sheet)
        }
        (if (sheetChanged) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        val callbacksChanged = if ((changed and 0x40) == 0) {
            composerImpl.changed(callbacks)
        } else {
            composerImpl.changedInstance(callbacks)
        }
        dirty = dirty or (if (callbacksChanged) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(bottomSheetController)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val baseModifier = Modifier
        composerImpl.consume(ThemeLocals.LocalSpacing) as Spacing
        Gaps.space(composerImpl, baseModifier.height(Spacing.itemSpacing(composerImpl)))
        // NoInput still opens and closes an empty, distinctly keyed group, so switching to or from
        // it replaces the previous branch's content instead of reusing it.
        if (sheet is ActivePowerMethod.NoInput) {
            composerImpl.startReplaceGroup(-1592809761)
            composerImpl.endReplaceGroup()
        } else if (sheet is ActivePowerMethod.AbsoluteKw) {
            composerImpl.startReplaceGroup(-1592807032)
            // Forwarding dirty and 0x3f0 passes on the callbacks and controller verdicts and
            // leaves the first slot empty, so the child compares the method value itself.
            MaxValueContent(sheet, callbacks, bottomSheetController, composerImpl, dirty and 0x3f0)
            composerImpl.endReplaceGroup()
        } else if (sheet is ActivePowerMethod.Percent) {
            composerImpl.startReplaceGroup(-1592799097)
            PercentContent(sheet, callbacks, bottomSheetController, composerImpl, dirty and 0x3f0)
            composerImpl.endReplaceGroup()
        } else {
            // ZeroExport is the last handled subtype; any other value throws.
            if (sheet !is ActivePowerMethod.ZeroExport) {
                throw WhenBranchErrors.noBranchMatched(composerImpl, -1592812107, false)
            }
            composerImpl.startReplaceGroup(-1592791250)
            ZeroExportHint(0, composerImpl)
            composerImpl.endReplaceGroup()
        }
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { composer2: Composer, _: Int ->
            MethodContent(sheet, callbacks, bottomSheetController, composer2, changed or 1)
        }
    }
}

/**
 * Shows a default-type notification box with the zero-export hint text. With no inputs, it skips
 * only when called with changed equal to 0 while the composer is skipping, and its restart always
 * reruns it.
 */
@Suppress("LongMethod")
fun ZeroExportHint(changed: Int, composer: Composer) {
    val composerImpl = composer.startRestartGroup(-1080100521)
    if (changed == 0 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val hintModifier = Modifier.testTag("portal_registration_active_power_settings.zero_export_method_hint")
        NotificationBoxKt.NotificationBox(
            SmaNotificationType.Default,
            StringResources.string(2132017629, composerImpl),
            hintModifier,
            null,
            null,
            null,
            null,
            null,
            null,
            composerImpl,
            390,
            504,
        )
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { composer2: Composer, _: Int ->
            ZeroExportHint(changed or 1, composer2)
        }
    }
}
