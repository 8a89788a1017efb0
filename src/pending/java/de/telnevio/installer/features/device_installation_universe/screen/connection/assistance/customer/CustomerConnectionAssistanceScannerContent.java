package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.customer;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import button.AppButtonKt;
import app.ui.button.ButtonStyle;
import app.ui.button.ButtonStyleFactory;

import app.common.callbacks.ActionCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import resources.StringResources;
import app.ui.theme.AppTheme;

/**
 * Full-width button that starts the QR scanner for customer connection assistance.
 */
public final class CustomerConnectionAssistanceScannerContent implements Function2 {
    public final CustomerConnectionAssistanceCallbacks callbacks;

    public CustomerConnectionAssistanceScannerContent(CustomerConnectionAssistanceCallbacks customerConnectionAssistanceCallbacks) {
        this.callbacks = customerConnectionAssistanceCallbacks;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip recomposition when the inputs did not change
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ButtonStyle style = ((ButtonStyleFactory) composer.consume(AppTheme.LocalButtonStyleFactory)).create(composer);
            String text = StringResources.stringResource(2132018167, composer);
            Modifier modifier = TestTagKt.testTag(SizeKt.a,
                    "customer_connection_assistance.enable_scanner_button");
            composer.startReplaceGroup(-738849438);
            CustomerConnectionAssistanceCallbacks actions = this.callbacks;
            boolean changed = composer.changedInstance(actions);
            Object remembered = composer.rememberedValue();
            // Rebuilds the QR request reference only on a new callbacks instance or an empty slot,
            // so the button keeps a stable click handler.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new CustomerConnectionAssistanceScreenKt$CustomerConnectionAssistanceScreen$3$1$1(0, actions,
                        ActionCallbacks.class, "onRequestQrCode", "onRequestQrCode()V", 0);
                composer.updateRememberedValue(remembered);
            }
            KFunction onRequestQrCode = (KFunction) remembered;
            composer.endReplaceGroup();
            AppButtonKt.AppButton(style, modifier, text, null, false, (Function0) onRequestQrCode, composer, 48, 56);
        }
        return Unit.INSTANCE;
    }
}
