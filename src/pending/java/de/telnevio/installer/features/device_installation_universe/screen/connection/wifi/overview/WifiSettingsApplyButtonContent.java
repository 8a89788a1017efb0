/*
 * Composable lambda that draws a full-width apply button whose click calls onApplyClick on the
 * stored WifiOverviewActions. The button style comes from the LocalButtonStyleFactory composition
 * local and the label from a string resource. The click reference is remembered, so it is rebuilt
 * only when the callbacks instance changes.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;

import buttons.AppButtonKt;

import app.ui.button.ButtonStyle;
import app.ui.button.ButtonStyleFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import resources.StringResources;

import theme.AppThemeLocals;

import ui.events.ScreenEvents;

public final class WifiSettingsApplyButtonContent implements Function2 {
    public final WifiOverviewActions callbacks;

    public WifiSettingsApplyButtonContent(WifiOverviewActions callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The body is skipped only when the changed mask's low two bits are 2, as with a mask of 2
        // or 6, and the composer permits skipping. A mask of 0 or 1 always draws.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A fraction of 1.0f makes the button take the full available width.
            FillElement fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            // The style factory is read from the theme's composition local on each composition
            // that is not skipped.
            ButtonStyle buttonStyle = ((ButtonStyleFactory) composer.consume(AppThemeLocals.LocalButtonStyleFactory)).create(composer);
            String text = StringResources.getString(2132017314, composer);
            composer.startReplaceGroup(114431422);
            WifiOverviewActions applyTarget = this.callbacks;
            boolean applyTargetChanged = composer.changedInstance(applyTarget);
            Object rememberedApply = composer.rememberedValue();
            // The reference is rebuilt when changedInstance reports a different callbacks object,
            // or when the slot still holds Composer's Empty sentinel.
            if (applyTargetChanged || rememberedApply == Composer.Companion.getEmpty()) {
                rememberedApply = new WifiSettingsOverviewScreenKt$WifiSettingsOverviewScreen$2$1$1(0, applyTarget, ScreenEvents.class,
                        "onApplyClick", "onApplyClick()V", 0);
                composer.updateRememberedValue(rememberedApply);
            }
            KFunction applyFunction = (KFunction) rememberedApply;
            composer.endReplaceGroup();
            // The remembered KFunction is cast to Function0 because AppButton takes a no-argument
            // click callback.
            AppButtonKt.AppButton(buttonStyle, fillModifier, text, null, false, (Function0) applyFunction, composer, 48, 56);
        }
        return Unit.INSTANCE;
    }
}
