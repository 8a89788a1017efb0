/*
 * Composable lambda that draws the web UI screen's top app bar, with back and close actions bound
 * to the view model. Each action is a function reference remembered in its own replace group. A
 * reference is rebuilt only when the view model instance changes or nothing is stored yet, so
 * recompositions reuse the same objects instead of passing new ones to WebUiTopAppBar.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.webui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import webevents.WebUiScreenEvents;

public final class ConnectionWebUiScreenContent implements Function2 {
    public final ConnectionWebUiViewModelP viewModel;

    public ConnectionWebUiScreenContent(ConnectionWebUiViewModelP viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The body is skipped when the low two bits of the changed mask equal 2 and the composer
        // allows skipping. For example, a mask of 6 gives 6 & 3 = 2 and skips, while a mask of 0
        // gives 0 and draws.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(319327820);
            ConnectionWebUiViewModelP backTarget = this.viewModel;
            boolean backTargetChanged = composer.changedInstance(backTarget);
            Object rememberedBack = composer.rememberedValue();
            // The Empty sentinel marks a slot with nothing remembered yet, as on first
            // composition; both groups compare against it.
            Object empty = Composer.Companion.getEmpty();
            if (backTargetChanged || rememberedBack == empty) {
                ConnectionWebUiScreenKt$ConnectionWebUiScreen$2$1$1 onBack = new ConnectionWebUiScreenKt$ConnectionWebUiScreen$2$1$1(0,
                        backTarget, WebUiScreenEvents.class, "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(onBack);
                rememberedBack = onBack;
            }
            KFunction backFunction = (KFunction) rememberedBack;
            composer.endReplaceGroup();
            // The close reference sits in a second group after the back one, so the remembered
            // slots are read in the same order on every composition.
            composer.startReplaceGroup(319329933);
            ConnectionWebUiViewModelP closeTarget = this.viewModel;
            boolean closeTargetChanged = composer.changedInstance(closeTarget);
            Object rememberedClose = composer.rememberedValue();
            if (closeTargetChanged || rememberedClose == empty) {
                rememberedClose = new ConnectionWebUiScreenKt$ConnectionWebUiScreen$2$2$1(0, closeTarget, WebUiScreenEvents.class, "onCloseClick",
                        "onCloseClick()V", 0);
                composer.updateRememberedValue(rememberedClose);
            }
            KFunction closeFunction = (KFunction) rememberedClose;
            composer.endReplaceGroup();
            // Close is passed as the first argument and back as the second.
            WebUiTopAppBarKt.WebUiTopAppBar((Function0) closeFunction, (Function0) backFunction, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
