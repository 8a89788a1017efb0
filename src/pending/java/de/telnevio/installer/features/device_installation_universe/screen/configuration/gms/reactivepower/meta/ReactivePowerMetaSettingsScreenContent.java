/*
 * Draws the top bar of the reactive-power meta settings screen as a Compose content lambda. It
 * wraps the callbacks' close and back methods as function references and stores each one in the
 * composition. Recompositions reuse the stored references unless the callbacks object changes.
 * Both references are then passed to ReactivePowerTopBar.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta;

import androidx.compose.runtime.Composer;

import app.ui.reactivepower.ReactivePowerTopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import reactivepower.ReactivePowerMetaContentClickListener;

public final class ReactivePowerMetaSettingsScreenContent implements Function2 {
    public final ReactivePowerMetaSettingsCallbacks $callbacks;

    public ReactivePowerMetaSettingsScreenContent(ReactivePowerMetaSettingsCallbacks reactivePowerMetaSettingsCallbacks) {
        this.$callbacks = reactivePowerMetaSettingsCallbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Generic entry point: unboxes the Composer and the change flags and forwards them to the
        // typed overload.
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    public final Object invoke(Composer composer, int flags) {
        // When the low two flag bits equal 2, no input changed; if the composer also allows
        // skipping, the whole group is skipped and the previous output is kept.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A replace group with a fixed key gives the remembered close reference its own slot.
            composer.startReplaceGroup(1928769727);
            ReactivePowerMetaSettingsCallbacks reactivePowerMetaSettingsCallbacks = this.$callbacks;
            boolean changed = composer.changed(reactivePowerMetaSettingsCallbacks);
            Object rememberedValue = composer.rememberedValue();
            // A new reference is built when the callbacks changed or when the slot is still empty
            // on first composition. Otherwise the stored reference is reused, which keeps its
            // identity stable across recompositions.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                ReactivePowerMetaSettingsScreenKt$ReactivePowerMetaSettingsScreen$3$1$1 reactivePowerMetaSettingsScreenKt$ReactivePowerMetaSettingsScreen$3$1$1 = new ReactivePowerMetaSettingsScreenKt$ReactivePowerMetaSettingsScreen$3$1$1(0, reactivePowerMetaSettingsCallbacks, ReactivePowerMetaContentClickListener.class, "onCloseClick", "onCloseClick()V", 0);
                composer.updateRememberedValue(reactivePowerMetaSettingsScreenKt$ReactivePowerMetaSettingsScreen$3$1$1);
                rememberedValue = reactivePowerMetaSettingsScreenKt$ReactivePowerMetaSettingsScreen$3$1$1;
            }
            KFunction kFunction = (KFunction) rememberedValue;
            composer.endReplaceGroup();
            // A second group follows the same pattern for the back reference.
            composer.startReplaceGroup(1928771838);
            ReactivePowerMetaSettingsCallbacks reactivePowerMetaSettingsCallbacks2 = this.$callbacks;
            boolean changed2 = composer.changed(reactivePowerMetaSettingsCallbacks2);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new ReactivePowerMetaSettingsScreenKt$ReactivePowerMetaSettingsScreen$3$2$1(0, reactivePowerMetaSettingsCallbacks2, ReactivePowerMetaContentClickListener.class, "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(rememberedValue2);
            }
            KFunction kFunction2 = (KFunction) rememberedValue2;
            composer.endReplaceGroup();
            // The back reference is passed first and the close reference second. Both are cast to
            // Function0 because they wrap no-argument methods.
            ReactivePowerTopBarKt.ReactivePowerTopBar((Function0<Unit>) kFunction2, (Function0<Unit>) kFunction, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
