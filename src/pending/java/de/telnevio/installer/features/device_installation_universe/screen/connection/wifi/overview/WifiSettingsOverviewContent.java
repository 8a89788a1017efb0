/*
 * Composable lambda that draws the Wi-Fi settings overview's top app bar. The title comes from a
 * string resource, and the back and close actions call onBackClick and onCloseClick on the stored
 * WifiOverviewActions. Both references are remembered in separate replace groups and checked
 * against the callbacks instance, so recomposition reuses them unless the callbacks object
 * changes.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import resources.StringResources;

import installer.ui.TopAppBarKt;

import ui.events.ScreenEvents;

public final class WifiSettingsOverviewContent implements Function2 {
    public final WifiOverviewActions callbacks;

    public WifiSettingsOverviewContent(WifiOverviewActions callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The body is skipped when the changed mask masked with 3 equals 2 and skipping is
        // allowed. For example, 6 & 3 = 2 skips, while 4 & 3 = 0 draws the bar.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String title = StringResources.getString(2132018385, composer);
            composer.startReplaceGroup(114419581);
            WifiOverviewActions backTarget = this.callbacks;
            boolean backTargetChanged = composer.changedInstance(backTarget);
            Object rememberedBack = composer.rememberedValue();
            // The Empty sentinel is read once here and reused for the close group's check further
            // down.
            Object empty = Composer.Companion.getEmpty();
            if (backTargetChanged || rememberedBack == empty) {
                WifiSettingsOverviewScreenKt$WifiSettingsOverviewScreen$1$1$1 onBack = new WifiSettingsOverviewScreenKt$WifiSettingsOverviewScreen$1$1$1(0,
                        backTarget, ScreenEvents.class, "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(onBack);
                rememberedBack = onBack;
            }
            KFunction backFunction = (KFunction) rememberedBack;
            composer.endReplaceGroup();
            // The remembered KFunction is cast to Function0, the no-argument callback type that
            // TopAppBar receives.
            Function0 onBackClick = (Function0) backFunction;
            composer.startReplaceGroup(114421694);
            WifiOverviewActions closeTarget = this.callbacks;
            boolean closeTargetChanged = composer.changedInstance(closeTarget);
            Object rememberedClose = composer.rememberedValue();
            if (closeTargetChanged || rememberedClose == empty) {
                rememberedClose = new WifiSettingsOverviewScreenKt$WifiSettingsOverviewScreen$1$2$1(0, closeTarget, ScreenEvents.class,
                        "onCloseClick", "onCloseClick()V", 0);
                composer.updateRememberedValue(rememberedClose);
            }
            KFunction closeFunction = (KFunction) rememberedClose;
            composer.endReplaceGroup();
            // The title is the second argument, and the back and close actions are the seventh and
            // eighth, with back before close.
            TopAppBarKt.TopAppBar(null, title, null, 0.0F, 0L, 0L, onBackClick, (Function0) closeFunction, composer, 0, 61);
        }
        return Unit.INSTANCE;
    }
}
