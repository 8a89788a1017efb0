/*
 * Composes the top app bar of the device manager password screen, given a Composer and an Int of
 * changed flags. Its title is the string resource with the id passed to StringResources. Its back
 * and close actions are references to onBackClick and onCloseClick of the callbacks object, typed
 * against PasswordScreenListener. Both references live in the composition's remembered slots and
 * are replaced only when no value is stored yet or when the callbacks object differs from the last
 * pass.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.password;

import androidx.compose.runtime.Composer;

import bottomsheet.PasswordScreenListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import resources.StringResources;

import installer.ui.TopAppBarKt;

public final class DeviceManagerPasswordContent
    implements Function2
{
    public final DeviceManagerPasswordCallbacks viewActions;

    public DeviceManagerPasswordContent(DeviceManagerPasswordCallbacks devicemanagerpasswordcallbacks)
    {
        viewActions = devicemanagerpasswordcallbacks;
    }

    @Override
    public Object invoke(Object composer1, Object obj)
    {
        String s = null;
        Composer composer = (Composer)composer1;
        // Skip when nothing changed since the last composition
        if ((((Number)obj).intValue() & 3) != 2 || !composer.getSkipping())
        {
            s = StringResources.getString(2132018286, composer);
            composer.startReplaceGroup(-229887666);
            boolean changed = composer.changed(viewActions);
            Object onBackClick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // On the first pass rememberedValue is Composer.Companion's Empty value, so the
            // reference is built and stored. Later passes reuse it as long as changed is false.
            if (changed || onBackClick == empty)
            {
                onBackClick = new DeviceManagerPasswordScreenKt$DeviceManagerPasswordScreen$2$1$1(0, viewActions, PasswordScreenListener.class, "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(onBackClick);
            }
            KFunction backFunction = (KFunction)onBackClick;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-229885553);
            boolean changed1 = composer.changed(viewActions);
            Object onCloseClick = composer.rememberedValue();
            if (changed1 || onCloseClick == empty)
            {
                onCloseClick = new DeviceManagerPasswordScreenKt$DeviceManagerPasswordScreen$2$2$1(0, viewActions, PasswordScreenListener.class, "onCloseClick", "onCloseClick()V", 0);
                composer.updateRememberedValue(onCloseClick);
            }
            KFunction closeFunction = (KFunction)onCloseClick;
            composer.endReplaceGroup();
            TopAppBarKt.TopAppBar(null, s, null, 0.0F, 0L, 0L, (Function0)backFunction, (Function0)closeFunction, composer, 0, 61);
        } else
        {
            // Taken when flags & 3 equals 2 and skipping is allowed; for example, flags 6 give 6 &
            // 3 = 2.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
