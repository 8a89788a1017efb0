/*
 * Composable content that draws a full-width chip button. Its label comes from a string resource,
 * and its style is the default ButtonStyle of the factory read from AppTheme.elevationLocal.
 * Pressing it runs a ConfirmLocationAction built from the captured callbacks and UI state. That
 * action is remembered inside a replace group and rebuilt only when one of the two inputs changes.
 * When the composer may skip and the changed bits allow it, the whole body is skipped.
 */
package ui.location;

import app.ui.theme.AppTheme;

import androidx.compose.foundation.layout.FillElement;

import androidx.compose.runtime.Composer;

import app.donut.AppButtonKt;

import app.ui.button.ButtonStyle;
import app.ui.button.ButtonStyleFactory;

import de.telnevio.installer.features.device_installation_universe.screen.location.selection.LocationSelectionCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class LocationFillContent implements Function2 {
    public final LocationSelectionCallbacks selectionCallbacks;
    public final LocationSelectionUiState state;

    public LocationFillContent(LocationSelectionCallbacks selectionCallbacks,
                               LocationSelectionUiState state) {
        this.selectionCallbacks = selectionCallbacks;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int flags = ((Number) changed).intValue();
        // Only the low two bits of changed are tested. For example, 2 or 6 with a skipping
        // composer jumps to the group end, while 3 or 0 always runs the body.
        if ((flags & 3) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        FillElement fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
        String buttonText = androidx.compose.ui.res.StringResources_androidKt.stringResource(2132017314, (Composer) composer, 0);
        ButtonStyleFactory buttonFactory = (ButtonStyleFactory)
                ((Composer) composer).consume(AppTheme.elevationLocal);
        ButtonStyle buttonStyle = buttonFactory.defaultStyle((Composer) composer);
        ((Composer) composer).startReplaceGroup(-840297111);
        LocationSelectionCallbacks selectionCallbacks = this.selectionCallbacks;
        // changedInstance compares by identity, so a new but equal callbacks or state object still
        // counts as changed and rebuilds the action.
        boolean prev = ((Composer) composer).changedInstance(selectionCallbacks);
        LocationSelectionUiState state = this.state;
        prev = prev | ((Composer) composer).changedInstance(state);
        Object cur = ((Composer) composer).rememberedValue();
        // Recreate the action when an input changed or nothing is remembered yet
        if (prev || cur == Composer.Companion.getEmpty()) {
            cur = new ConfirmLocationAction(selectionCallbacks, state);
            ((Composer) composer).updateRememberedValue(cur);
        }
        Function0 onConfirm = (Function0) cur;
        ((Composer) composer).endReplaceGroup();
        // Passes fixed flag values 48 and 24 with a null fourth argument and false, meaning the
        // chip always uses the painter and enabled defaults and calls onConfirm.
        AppButtonKt.Chip(buttonStyle, fillElement, buttonText, null, false, onConfirm, (Composer) composer, 48, 24);
        return Unit.INSTANCE;
    }
}
