/*
 * Composable lambda that renders a full-size continue button with a localized title and the
 * theme's default button style. Its click action, a ContinueClickAction built from the focus
 * manager, the UI state and the actions, is kept in the composer's remembered slot and is rebuilt
 * only when one of those three inputs changes or nothing has been remembered yet. When the caller
 * reports no changes and the composer is skipping, the whole body is skipped.
 */
package app.ui.registration;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;

import app.ui.button.ButtonStyle;
import app.ui.button.ButtonStyleFactory;

import app.donut.SmaButtonKt;

import resources.StringResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import alvinor.OwnerDetailsUiState;

import androidx.compose.ui.focus.FocusManager;

import app.ui.theme.AppTheme;

/**
 * Bottom sheet content holding the continue button of the owner details screen.
 */
public final class EldeTorSystemOwnerDetailsSheetContent implements Function2 {

    public final FocusManager scrollState;
    public final de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details.DetailsActions callbacks;
    public final OwnerDetailsUiState viewModel;

    public EldeTorSystemOwnerDetailsSheetContent(FocusManager scrollState, OwnerDetailsUiState viewModel, de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details.DetailsActions callbacks) {
        this.scrollState = scrollState;
        this.callbacks = callbacks;
        this.viewModel = viewModel;
    }

    /**
     * Renders the continue button; the click action is remembered until one of its inputs changes.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // The low two bits of the changed flags equal 2 when nothing changed; only then, and only
        // while the composer is skipping, does the else branch skip the group.
        if ((((Number) changedObj).intValue() & 3) != 2 || !composer.getSkipping()) {
            FillElement modifier = SizeKt.a;
            String title = StringResources.stringResource(2132017319, composer);
            ButtonStyle buttonStyle = ((ButtonStyleFactory) composer.consume(AppTheme.elevationLocal)).defaultStyle(composer);
            composer.startReplaceGroup(1553344987);
            FocusManager scrollState = this.scrollState;
            boolean changedScroll = composer.changedInstance(scrollState);
            de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details.DetailsActions callbacks = this.callbacks;
            // The checks are combined with a non-short-circuit or, so every input is compared and
            // recorded by the composer.
            boolean changedCallbacks = changedScroll | composer.changedInstance(callbacks);
            OwnerDetailsUiState viewModel = this.viewModel;
            boolean changedAll = (changedCallbacks) | composer.changed(viewModel);
            Object nextValue = composer.rememberedValue();
            // Composer.Companion.getEmpty marks a slot that was never written, as on first
            // composition.
            if (changedAll || nextValue == Composer.Companion.getEmpty()) {
                nextValue = new de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details.ContinueClickAction(scrollState, viewModel, callbacks);
                composer.updateRememberedValue(nextValue);
            }
            Function0 onContinue = (Function0) (nextValue);
            // The replace group opened above must be closed before the button call.
            composer.endReplaceGroup();
            SmaButtonKt.SmaButton(buttonStyle, modifier, title, null, true, onContinue, composer, 24624, 40);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
