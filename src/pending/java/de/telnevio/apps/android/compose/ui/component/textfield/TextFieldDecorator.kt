/*
 * Acts as a composable lambda in decoration-box form: given the default inner field, it picks
 * padding by whether a label exists, builds placeholder, animated label, trailing icon and
 * container slots, and passes them to the outlined material DecorationBox. The label animation
 * keeps three remembered values (progress, previous style and target style), and a LaunchedEffect
 * resets progress whenever the label style switches between floating and resting. Each optional
 * slot opens and closes its replaceable groups in matching pairs on both branches, so the
 * composer's group structure stays balanced whether a slot is present or absent. Focus is read
 * twice from the interaction source and once from focusedState.
 */
package de.telnevio.apps.android.compose.ui.component.textfield

import androidx.compose.ui.graphics.Color as p0_2
import androidx.compose.animation.core.Animatable
import androidx.compose.material3.OutlinedTextFieldDefaults as o_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.animation.core.TweenSpec as b0_2
import androidx.compose.animation.core.tween
import components.AnimatedTextStyle
import components.ContainerContent
import app.textfield.LabelContent
import app.textfield.PlaceholderContent
import components.TextFieldColors
import app.textfield.TrailingIconContent
import androidx.compose.foundation.interaction.MutableInteractionSource as i_2
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.shape.RoundedCornerShape as e_2
import androidx.compose.ui.text.TextStyle as v_2
import app.ui.theme.ThemeTextStyles as AppTypography
import app.ui.theme.Dimensions as AtomSpacings
import app.ui.theme.LocalDimensions as LocalAtomSpacings
import app.ui.theme.LocalTypography
import androidx.compose.material3.TextFieldColors as B_2
import androidx.compose.ui.text.input.VisualTransformation as K_2
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.MutableState as V_2
import androidx.compose.runtime.State as z0_2

/**
 * Builds the decoration of a text field: padding, placeholder, animated label, trailing icon and
 * container, then hands them all to the material text field.
 */
class TextFieldDecorator(
    val innerTextField: ComposableLambdaImpl?,
    val label: String?,
    val placeholder: String?,
    val isEnabled: Boolean,
    val isError: Boolean,
    val colors: TextFieldColors,
    val interactionSource: i_2,
    val value: String,
    val isReadOnly: Boolean,
    textStyleValue: v_2,
    val leadingIcon: Painter?,
    val iconDescription: String?,
    val isSelected: Boolean,
    val onLeadingClick: () -> Unit,
    val onTrailingClick: () -> Unit,
    val textStyle: K_2,
    val shape: B_2,
    val focusedState: V_2<Boolean>,
    val isVisible: Boolean,
    val paddingStart: Float,
    val paddingEnd: Float,
    val contentPadding: e_2,
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    /**
     * Runs during composition each time the text field draws its decoration; changed carries
     * Compose's change flags for innerTextFieldDefault, and every constructor value is read only
     * here.
     */
    override fun invoke(
            innerTextFieldDefault: Function2<Composer, Int, Unit>,
            composer: Composer,
            changed: Int
    ) {
        // Records whether the default inner field lambda changed (0x4) or not (0x2) when the
        // caller did not supply that state.
        val changed = if ((changed and 0x6) == 0) changed or (if (composer.changedInstance(innerTextFieldDefault)) 0x4 else 0x2) else changed
            // The body runs unless the flags say the inner field is unchanged and the composer
            // allows skipping; in that case the previous output is kept.
            if (((changed and 0x13) xor 0x12) != 0 || !composer.skipping) {
                // Refers to the material3 OutlinedTextFieldDefaults object, whose DecorationBox
                // receives every slot built below.
                val textFieldDefault = o_2
                // A supplied inner field takes precedence over the default one.
                val textField = innerTextField ?: innerTextFieldDefault
                // Labelled fields use tiny vertical spacing so the label fits; unlabelled fields
                // take top and bottom from the same dimension resource.
                val padding = when (label) {
                    null -> {
                        // The two nested groups opened here are closed in reverse order just
                        // before the padding is returned, matching the labelled branch's two
                        // groups.
                        composer.startReplaceableGroup(971915508)
                        composer.startReplaceableGroup(-1822867117)
                        // Start and end use smallSpacing in both branches, so only the vertical
                        // padding depends on the label.
                        val start = (composer.consume(LocalAtomSpacings) as AtomSpacings).smallSpacing(composer)
                        val end = (composer.consume(LocalAtomSpacings) as AtomSpacings).smallSpacing(composer)
                        // without a label the vertical padding comes from a dimension resource
                        composer.consume(LocalAtomSpacings) as AtomSpacings
                        composer.startReplaceableGroup(117018769)
                        // Top and bottom each read the same dimension resource inside their own
                        // group, so they are always equal in this branch.
                        val top = androidx.compose.ui.res.dimensionResource(2131166056)
                        composer.endReplaceableGroup()
                        composer.consume(LocalAtomSpacings) as AtomSpacings
                        composer.startReplaceableGroup(117018769)
                        val bottom = androidx.compose.ui.res.dimensionResource(2131166056)
                        composer.endReplaceableGroup()
                        // PaddingValues takes start, top, end, bottom in that order; for example,
                        // label "Email" takes the other branch and gets tinySpacing above and
                        // below instead.
                        val paddingValues = androidx.compose.foundation.layout.PaddingValues(start, top, end, bottom)
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                        paddingValues
                    }

                    else -> {
                        composer.startReplaceableGroup(971816215)
                        composer.startReplaceableGroup(2017355849)
                        val start = (composer.consume(LocalAtomSpacings) as AtomSpacings).smallSpacing(composer)
                        val end = (composer.consume(LocalAtomSpacings) as AtomSpacings).smallSpacing(composer)
                        val top = (composer.consume(LocalAtomSpacings) as AtomSpacings).tinySpacing(composer)
                        val bottom = (composer.consume(LocalAtomSpacings) as AtomSpacings).tinySpacing(composer)
                        val paddingValues = androidx.compose.foundation.layout.PaddingValues(start, top, end, bottom)
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                        paddingValues
                    }
                }
                composer.startReplaceableGroup(-1974443764)
                // Each optional slot opens a group and closes it on both branches, so group
                // nesting stays balanced whether or not the slot is present.
                val placeholderComposable: ComposableLambdaImpl? = when (placeholder) {
                    null -> {
                        composer.endReplaceableGroup()
                        null
                    }

                    else -> {
                        // composableLambda keeps one lambda instance per key at this position
                        // across recompositions and swaps in the new PlaceholderContent, so the
                        // slot keeps its identity while its colours or text change.
                        val content = androidx.compose.runtime.internal.composableLambda(
                                composer, -67546097, true,
                                PlaceholderContent(colors, isEnabled, isError, interactionSource, placeholder),
                        )
                        composer.endReplaceableGroup()
                        content
                    }
                }
                composer.startReplaceableGroup(1100970746)
                val label2: ComposableLambdaImpl? = when (label) {
                    null -> {
                        composer.endReplaceableGroup()
                        null
                    }

                    else -> {
                        // Reading the focus state here makes this scope recompose when focus
                        // changes, which feeds both the padding choice and the style choice below.
                        val isFocused = interactionSource.collectIsFocusedAsState()
                        composer.startReplaceableGroup(-1318077731)
                        // An empty, unfocused, editable field keeps the label at 3 padding where
                        // it rests inside the field; otherwise extraSmall spacing is used.
                        val topPadding = if (value.isEmpty() && !(isFocused.value as Boolean) && !isReadOnly) 3f else (composer.consume(LocalAtomSpacings) as AtomSpacings).extraSmall
                        composer.endReplaceableGroup()
                        val labelStyle: v_2
                        // The label floats once there is text or focus, and rests otherwise.
                        if (value.isNotEmpty() || isFocused.value as Boolean) {
                            composer.startReplaceableGroup(-1318070964)
                            labelStyle = (composer.consume(LocalTypography) as AppTypography).floatingLabelStyle(composer)
                            composer.endReplaceableGroup()
                        } else {
                            composer.startReplaceableGroup(-1318069576)
                            labelStyle = (composer.consume(LocalTypography) as AppTypography).restingLabelStyle(composer)
                            composer.endReplaceableGroup()
                        }
                        composer.startReplaceableGroup(-1318064674)
                        // The remembered values come back in the order they were stored, so the
                        // spec, animatable, previous, target and derived blocks must keep this
                        // order; Composer.Empty appears only on the first composition.
                        var rememberedSpec = composer.rememberedValue()
                        if (rememberedSpec === Composer.Empty) {
                            // Spec is remembered once so the effect key below stays stable across
                            // recompositions.
                            rememberedSpec = tween<Float>(150)
                            composer.updateRememberedValue(rememberedSpec)
                        }
                        val animationSpec = rememberedSpec as b0_2<Float>
                        composer.endReplaceableGroup()
                        composer.startReplaceableGroup(1739817317)
                        composer.startReplaceableGroup(-937471286)
                        var rememberedAnimatable = composer.rememberedValue()
                        if (rememberedAnimatable === Composer.Empty) {
                            // Progress runs from 0 to 1 between previous and target style.
                            rememberedAnimatable = androidx.compose.animation.core.Animatable(0.0f)
                            composer.updateRememberedValue(rememberedAnimatable)
                        }
                        val animatable = rememberedAnimatable as Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
                        composer.endReplaceableGroup()
                        composer.startReplaceableGroup(-937469321)
                        var rememberedPrevious = composer.rememberedValue()
                        if (rememberedPrevious === Composer.Empty) {
                            // Previous and target both start at the initial style, so the first
                            // frame shows no transition.
                            rememberedPrevious = mutableStateOf(labelStyle, structuralEqualityPolicy())
                            composer.updateRememberedValue(rememberedPrevious)
                        }
                        val previousStyle = rememberedPrevious as V_2<v_2>
                        composer.endReplaceableGroup()
                        composer.startReplaceableGroup(-937467081)
                        var rememberedTarget = composer.rememberedValue()
                        if (rememberedTarget === Composer.Empty) {
                            // Target is a separate state from previous, so the effect can set the
                            // pair independently before restarting progress.
                            rememberedTarget = mutableStateOf(labelStyle, structuralEqualityPolicy())
                            composer.updateRememberedValue(rememberedTarget)
                        }
                        val targetStyle = rememberedTarget as V_2<v_2>
                        composer.endReplaceableGroup()
                        composer.startReplaceableGroup(-937464608)
                        var rememberedAnimated = composer.rememberedValue()
                        if (rememberedAnimated === Composer.Empty) {
                            // Derived state recomputes the shown style from progress and the two
                            // stored styles.
                            rememberedAnimated = androidx.compose.runtime.derivedStateOf(AnimatedTextStyle(animatable, previousStyle, targetStyle))
                            composer.updateRememberedValue(rememberedAnimated)
                        }
                        // The label content receives only this State, so it can read the blended
                        // style without this lambda being rebuilt.
                        val animatedStyle = rememberedAnimated as z0_2<v_2>
                        composer.endReplaceableGroup()
                        composer.startReplaceableGroup(-937455144)
                        // The effect is rebuilt only when the label style, animatable or spec
                        // changes.
                        val keysChanged = composer.changed(labelStyle) or composer.changedInstance(animatable) or composer.changedInstance(animationSpec)
                        val invalid = composer.changed(null) or keysChanged
                        var rememberedEffect = composer.rememberedValue()
                        if (invalid || rememberedEffect === Composer.Empty) {
                            // restarts the transition from the currently shown style to the new one
                            val effect: suspend CoroutineScope.() -> Unit = {
                                previousStyle.value = animatedStyle.value
                                targetStyle.value = labelStyle
                                launch {
                                    // Snapping to 0 before animating restarts progress for the new
                                    // pair of styles.
                                    animatable.snapTo(0.0f)
                                    // Runs over the remembered 150 ms tween; if the style flips
                                    // again mid-run, LaunchedEffect cancels this coroutine, and
                                    // the new run starts from the style shown at that moment
                                    // because previous takes animatedStyle's current value.
                                    animatable.animateTo(1.0f, animationSpec)
                                }
                            }
                            rememberedEffect = effect
                            composer.updateRememberedValue(rememberedEffect)
                        }
                        val effectBlock = rememberedEffect as Function2<*, *, *>
                        composer.endReplaceableGroup()
                        // Effect keyed on label style and spec, so it relaunches whenever the
                        // style flips between floating and resting.
                        LaunchedEffect(labelStyle, animationSpec, effectBlock as suspend CoroutineScope.() -> Unit)
                        composer.endReplaceableGroup()
                        // LabelContent gets the top padding chosen above, the colours and the
                        // animated style State rather than a fixed style.
                        val content = androidx.compose.runtime.internal.composableLambda(
                                composer, -1070318761, true,
                                LabelContent(topPadding, colors, isEnabled, isError, interactionSource, label, animatedStyle),
                        )
                        composer.endReplaceableGroup()
                        content
                    }
                }
                composer.startReplaceableGroup(97941903)
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(742427406)
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1728425228)
                composer.endReplaceableGroup()
                // Reading focusedState here subscribes this scope to that state; its value is
                // handed to the trailing icon content.
                val focused = focusedState.value
                // The click handler follows the selection flag rather than which icon is shown.
                val onClick = if (isSelected) onLeadingClick else onTrailingClick
                // This group is closed on both branches: immediately when no trailing slot is
                // needed, otherwise after the icon colour is chosen.
                composer.startReplaceableGroup(-177328791)
                val iconDescription2 = iconDescription
                val isError2 = isError
                val isLeading2 = isSelected
                // No trailing slot is built when there is no icon, no description, no error and no
                // selection.
                val trailingIcon2: ComposableLambdaImpl? =
                        if (leadingIcon == null && iconDescription2 == null && !isError2 && !isLeading2) {
                            composer.endReplaceableGroup()
                            null
                        } else {
                            // Example: isError true, no painter, not selected builds the slot, but
                            // withoutIcon is true, so an enabled field uses the fallback icon
                            // colour.
                            val withoutIcon = !isLeading2 && leadingIcon == null
                            composer.startReplaceableGroup(-570265508)
                            // A second focus collection, separate from the label's, used only for
                            // the icon colour choice.
                            val interactions = interactionSource.collectIsFocusedAsState()
                            // Disabled wins over every other colour; a field without an icon uses
                            // the fallback colour before focus is considered.
                            val iconColor =
                                    if (!isEnabled) colors.disabledIconColor else if (withoutIcon) colors.fallbackIconColor else if (interactions.value as Boolean) colors.focusedIconColor else colors.unfocusedIconColor
                            // Colour is animated as state so icon content reads changes without
                            // being rebuilt.
                            val iconColorState = androidx.compose.runtime.rememberUpdatedState(p0_2(iconColor), composer, 0)
                            composer.endReplaceableGroup()
                            // The icon content receives the painter held in leadingIcon, the click
                            // handler picked from isSelected, and the focus value from
                            // focusedState.
                            val content = androidx.compose.runtime.internal.composableLambda(
                                    composer, 1107690374, true,
                                    TrailingIconContent(
                                            iconDescription2,
                                            isEnabled,
                                            isError2,
                                            colors,
                                            interactionSource,
                                            isLeading2,
                                            focused,
                                            onClick,
                                            leadingIcon,
                                            iconColorState
                                    ),
                            )
                            composer.endReplaceableGroup()
                            content
                        }
                // These copies fix the values handed to ContainerContent; the error flag is passed
                // through shape1 in its third position.
                val isEnabled1 = isEnabled
                val isVisible1 = isVisible
                val shape1 = isError
                val colors2 = colors
                val paddingLeft = paddingStart
                val paddingRight = paddingEnd
                val dialogContentPadding = contentPadding
                // The container lambda is built on every run, unlike the optional slots, so the
                // decoration box always receives a container.
                val composable9 = androidx.compose.runtime.internal.composableLambda(
                        composer, -1775577207, true,
                        ContainerContent(
                                isEnabled1,
                                isVisible1,
                                shape1,
                                paddingLeft,
                                paddingRight,
                                dialogContentPadding,
                                colors2,
                                interactionSource
                        ),
                )
                // shape (typed as material TextFieldColors) fills the colors position of
                // DecorationBox and textStyle (a VisualTransformation) fills the visual
                // transformation position; the leading slot gets null, so the painter named
                // leadingIcon is shown only through the trailing slot.
                val shape2 = shape
                val textStyle2 = textStyle
                // Suffix, prefix and supporting slots are passed as null; only label, placeholder,
                // trailing icon and container are supplied.
                textFieldDefault.DecorationBox(
                        value,
                        textField,
                        isEnabled,
                        isReadOnly,
                        textStyle2,
                        interactionSource,
                        isError,
                        label2,
                        placeholderComposable,
                        null,
                        trailingIcon2,
                        null,
                        null,
                        null,
                        shape2,
                        padding,
                        composable9,
                        composer,
                        0
                )
            } else {
                // Skipping leaves the groups written by the last full run in place, so none of the
                // remembered label state is reset.
                composer.skipToGroupEnd()
            }
        }
}
