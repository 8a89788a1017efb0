/*
 * Composable content that renders a full-width chip. Each non-skipped call reads the default
 * button style from the theme and resolves the label from a string resource. It then remembers a
 * PasswordSubmitAction built from the view-model callbacks, focus manager and click listener, and
 * passes that action to SmaButtonKt.Chip.
 */
package app.update.portal;

import androidx.compose.ui.focus.FocusManager;
import resources.StringResources;
import app.donut.SmaButtonKt;
import app.ui.button.ButtonStyle;
import app.ui.button.ButtonStyleFactory;
import app.ui.theme.AppTheme;
import app.viewmodel.ViewModelCallbacks;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password.PlantPasswordClickListener;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PasswordFormLambda implements Function2 {
    /**
     * Cleared by the remembered submit action before it submits.
     */
    public final FocusManager $keyboardController;
    public final ViewModelCallbacks $sheetState;
    public final PlantPasswordClickListener $password;

    public PasswordFormLambda(ViewModelCallbacks viewModelCallbacks, FocusManager keyboardController,
                       PlantPasswordClickListener plantPasswordClickListener) {
        this.$keyboardController = keyboardController;
        this.$password = plantPasswordClickListener;
        this.$sheetState = viewModelCallbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Runs the body unless the low changed bits equal 2 and the composer allows skipping; in
        // that case the previous output is kept.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            FillElement fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            // The style factory is read from AppTheme.elevationLocal and asked for its default
            // style.
            ButtonStyle style = ((ButtonStyleFactory) composer.consume(AppTheme.elevationLocal)).defaultStyle(composer);
            String string = StringResources.getString(2132018009, composer);
            composer.startReplaceGroup(741581819);
            // Non-short-circuit | runs all three changedInstance checks so each consumes its slot;
            // the action is rebuilt if any captured object is a different instance.
            boolean changed = composer.changedInstance(this.$keyboardController) | composer.changedInstance(this.$password) | composer.changedInstance(this.$sheetState);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new PasswordSubmitAction(this.$sheetState, this.$keyboardController, this.$password);
                composer.updateRememberedValue(remembered);
            }
            // Closes the replace group around the remembered action before the chip is emitted.
            composer.endReplaceGroup();
            SmaButtonKt.Chip(style, fillElement, string, null, false, (Function0) remembered, composer, 48, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
