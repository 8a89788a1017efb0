/*
 * Composable lambda that draws a full-width chip button for the PicRid screen. The chip uses a
 * string resource and the default style from the theme's factory. Its click handler is a
 * PicRidSubmitAndCloseAction built from the UI state, the focus manager and the callbacks, and it
 * is remembered across recompositions.
 */
package installer.portal.registration;

import app.ui.theme.AppTheme;
import app.ui.button.ButtonStyle;
import app.ui.button.ButtonStyleFactory;
import buttons.ButtonKt;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid.EldeTorPicRidCallbacks;
import portal.registration.ui.EldeTorPicRidUiState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import resources.StringResources;

public final class PicRidLayout implements Function2 {
    public final FocusManager bottomSheetController;
    public final EldeTorPicRidCallbacks callbacks;
    public final EldeTorPicRidUiState uiState;

    public PicRidLayout(EldeTorPicRidUiState uiState, FocusManager bottomSheetController, EldeTorPicRidCallbacks callbacks) {
        this.bottomSheetController = bottomSheetController;
        this.callbacks = callbacks;
        this.uiState = uiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the body only if the mask's two low bits equal 2 and the composer allows skipping.
        // For example, a mask of 2 or 6 gives 2 and may skip, while a mask of 3 gives 3 and always
        // draws.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FillElement fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            String text = StringResources.stringResource(2132017319, composer);
            ButtonStyle buttonStyle = ((ButtonStyleFactory) composer.consume(AppTheme.elevationLocal)).defaultStyle(composer);
            // The replace group brackets the remembered click handler, so its slot stays in the
            // same place in the composition.
            composer.startReplaceGroup(1716089551);
            FocusManager bottomSheetController = this.bottomSheetController;
            boolean changed = composer.changed(bottomSheetController);
            EldeTorPicRidCallbacks callbacks = this.callbacks;
            boolean changedAny = changed | composer.changed(callbacks);
            EldeTorPicRidUiState uiState = this.uiState;
            boolean changedAll = changedAny | composer.changed(uiState);
            Object remembered = composer.rememberedValue();
            // A new handler is built only if any of the three inputs changed or nothing is stored
            // yet. Otherwise the same instance is reused, so the chip keeps an equal onClick.
            if (changedAll || remembered == Composer.Companion.getEmpty()) {
                remembered = new PicRidSubmitAndCloseAction(uiState, bottomSheetController, callbacks);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            // The chip receives the style, full-width modifier, text and remembered onClick. The
            // remaining values are passed unchanged.
            ButtonKt.Chip(buttonStyle, fillElement, text, null, false, onClick, composer, 48, 56);
        }
        return Unit.INSTANCE;
    }
}
