/*
 * Composable lambda that draws the reactive power top bar, with its back and close actions bound
 * to the handler. Each action reference is kept in its own replace group. A reference is rebuilt
 * only when the handler instance changes or its slot has never been written, so recompositions
 * with the same handler pass the same function objects to the top bar.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core.ReactivePowerCoreSettingsActions;

import app.ui.reactivepower.ReactivePowerTopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class ReactivePowerCoreSettingsContent implements Function2 {
    public final ReactivePowerCoreSettingsCallbacks handler;

    public ReactivePowerCoreSettingsContent(ReactivePowerCoreSettingsCallbacks reactivePowerCoreSettingsCallbacks) {
        this.handler = reactivePowerCoreSettingsCallbacks;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the flags equal 2 and the composer reports that it may skip,
        // the previous output is kept. For example, flags 6 gives 6 & 3 = 2, so the group is
        // skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Group keys must stay the same across recompositions so the composer can pair each
            // remembered value with its slot. The two keys differ, so the close and back
            // references never share a slot.
            composer.startReplaceGroup(-2094721645);
            final ReactivePowerCoreSettingsCallbacks handler = this.handler;
            boolean handlerChanged = composer.changedInstance(handler);
            Object object = composer.rememberedValue();
            // The empty sentinel is compared by identity and marks a slot that has never held a
            // value, as on the first composition.
            Object empty = Composer.Companion.getEmpty();
            if (handlerChanged || object == empty) {
                // Builds a zero-argument bound reference to onCloseClick on the current handler,
                // then stores it so later passes can reuse it.
                ReactivePowerCoreSettingsScreenKt$ReactivePowerCoreSettingsScreen$3$1$1 closeClick = new ReactivePowerCoreSettingsScreenKt$ReactivePowerCoreSettingsScreen$3$1$1(0,
                        handler, ReactivePowerCoreSettingsActions.class, "onCloseClick", "onCloseClick()V", 0);
                composer.updateRememberedValue(closeClick);
                object = closeClick;
            }
            final KFunction kFunction = (KFunction) object;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2094719534);
            final ReactivePowerCoreSettingsCallbacks handler2 = this.handler;
            boolean handler2Changed = composer.changedInstance(handler2);
            Object object2 = composer.rememberedValue();
            // The same rebuild rule applies here for onBackClick, which reuses the empty sentinel
            // read for the first group.
            if (handler2Changed || object2 == empty) {
                object2 = new ReactivePowerCoreSettingsScreenKt$ReactivePowerCoreSettingsScreen$3$2$1(0,
                        handler2, ReactivePowerCoreSettingsActions.class, "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(object2);
            }
            final KFunction kFunction2 = (KFunction) object2;
            composer.endReplaceGroup();
            // Argument order matters: the back reference goes first and the close reference
            // second, with null for the optional third parameter and 0 as the flags.
            ReactivePowerTopBarKt.ReactivePowerTopBar((Function0) kFunction2, (Function0) kFunction, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
