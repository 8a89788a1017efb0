/*
 * Draws the footer of the connection assistance screen as a composable lambda that takes a
 * Composer and change flags and renders SelectFirmwareButton. The button's click runs the
 * callbacks' onSelectFirmwareClick. The click reference is kept in the composition's remembered
 * slot, so recompositions reuse it while the callbacks object stays the same.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.customer;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;

import app.common.callbacks.ActionCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class ConnectionAssistanceFooterContent implements Function2 {
    public final CustomerConnectionAssistanceCallbacks callbacks;

    public ConnectionAssistanceFooterContent(CustomerConnectionAssistanceCallbacks customerConnectionAssistanceCallbacks) {
        this.callbacks = customerConnectionAssistanceCallbacks;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip recomposition when the inputs did not change
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            // Skipping keeps the footer already emitted and returns Unit without reading the
            // callbacks.
            composer.skipToGroupEnd();
        } else {
            FillElement fillElement = SizeKt.a;
            // This replace group brackets the remembered slot so it sits at a stable position, and
            // it must be closed by the endReplaceGroup call below.
            composer.startReplaceGroup(-1062488765);
            CustomerConnectionAssistanceCallbacks actions = this.callbacks;
            boolean changed = composer.changedInstance(actions);
            Object remembered = composer.rememberedValue();
            // The reference is rebuilt when changedInstance reports a different callbacks object,
            // or on first composition when the slot is still empty. On a later pass with the same
            // callbacks, the stored reference is returned as is.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                CustomerConnectionAssistanceScreenKt$ConnectionAssistanceContentFooter$1$1$1 reference = new CustomerConnectionAssistanceScreenKt$ConnectionAssistanceContentFooter$1$1$1(0,
                        actions, ActionCallbacks.class, "onSelectFirmwareClick", "onSelectFirmwareClick()V", 0);
                composer.updateRememberedValue(reference);
                remembered = reference;
            }
            KFunction onSelectFirmwareClick = (KFunction) remembered;
            composer.endReplaceGroup();
            // The remembered reference becomes the button's Function0 click handler, passed
            // together with fillElement.
            SelectFirmwareButtonKt.SelectFirmwareButton((Function0) onSelectFirmwareClick, fillElement, composer, 48);
        }
        // Both branches return Unit, as a Function2 composable body must.
        return Unit.INSTANCE;
    }
}
