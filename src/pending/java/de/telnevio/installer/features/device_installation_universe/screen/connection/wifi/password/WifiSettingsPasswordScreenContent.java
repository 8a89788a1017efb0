/*
 * Draws the top app bar of the Wi-Fi password screen as a Compose lambda that takes a Composer and
 * an Int of changed flags. The title comes from the UI state. The back and close buttons get
 * function references bound to the actions object. Each reference is kept in the composition and
 * rebuilt only when actions changes, so the app bar sees the same callback instance across
 * recompositions.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import app.powerselect.listener.PowerSelectActions;

import installer.ui.TopAppBarKt;

import wifi.password.ui.WifiSettingsPasswordUiState;

public final class WifiSettingsPasswordScreenContent
    implements Function2
{
    public final WifiSettingsPasswordActions actions;
    public final WifiSettingsPasswordUiState resourceProvider;

    public WifiSettingsPasswordScreenContent(WifiSettingsPasswordUiState wifisettingspassworduistate, WifiSettingsPasswordActions wifisettingspasswordactions)
    {
        resourceProvider = wifisettingspassworduistate;
        actions = wifisettingspasswordactions;
    }

    @Override
    public Object invoke(Object composer1, Object obj)
    {
        String s = null;
        Composer composer = (Composer)composer1;
        // Skip when nothing changed since the last composition
        if ((((Number)obj).intValue() & 3) != 2 || !composer.getSkipping())
        {
            s = resourceProvider.title.asString();
            composer.startReplaceGroup(750076893);
            boolean changed = composer.changed(actions);
            Object onBackClick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // rememberedValue returns the Empty sentinel on the first composition, so a reference
            // is created then. It is also rebuilt when changed reports a different actions object.
            if (changed || onBackClick == empty)
            {
                onBackClick = new WifiSettingsPasswordScreenKt$WifiSettingsPasswordScreen$2$1$1(0, actions, PowerSelectActions.class, "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(onBackClick);
            }
            KFunction backFunction = (KFunction)onBackClick;
            composer.endReplaceGroup();
            composer.startReplaceGroup(750079006);
            boolean changed1 = composer.changed(actions);
            Object onCloseClick = composer.rememberedValue();
            if (changed1 || onCloseClick == empty)
            {
                onCloseClick = new WifiSettingsPasswordScreenKt$WifiSettingsPasswordScreen$2$2$1(0, actions, PowerSelectActions.class, "onCloseClick", "onCloseClick()V", 0);
                composer.updateRememberedValue(onCloseClick);
            }
            KFunction closeFunction = (KFunction)onCloseClick;
            composer.endReplaceGroup();
            TopAppBarKt.TopAppBar(null, s, null, 0.0F, 0L, 0L, (Function0)backFunction, (Function0)closeFunction, composer, 0, 61);
        } else
        {
            // Reached when the low two flag bits equal 2 and the composer allows skipping. For
            // example, flags 2 give 2 & 3 = 2 and the body is skipped, while flags 0 or 3 give a
            // value other than 2 and the bar is drawn.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
