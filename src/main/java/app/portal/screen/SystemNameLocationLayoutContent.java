/*
 * Composable lambda that draws a full-width chip labelled with the common "next" string in the
 * theme's default button style. The chip's click action is an EldeTorSystemNameLocationSaveAction
 * built from the focus manager, UI state and callbacks captured at construction. That action is
 * remembered across recompositions and rebuilt only when one of those three instances changes or
 * on first composition. The whole body is skipped when Compose reports that nothing changed.
 */
package app.portal.screen;

import androidx.compose.ui.focus.FocusManager;
import app.donut.SmaButtonKt;
import de.telnevio.installer.R;
import valletix.EldeTorSystemNameLocationUiState;
import resources.StringResources;
import app.ui.button.ButtonStyle;
import app.ui.button.ButtonStyleFactory;
import app.ui.theme.AppTheme;

import androidx.compose.ui.Modifier;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorSystemNameLocationCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorSystemNameLocationSaveAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SystemNameLocationLayoutContent implements Function2 {
    /**
     * Despite its name this holds a FocusManager, which is handed on to the save action.
     */
    public final FocusManager resources;
    public final EldeTorSystemNameLocationCallbacks callbacks;
    public final EldeTorSystemNameLocationUiState state;

    public SystemNameLocationLayoutContent(
            FocusManager resources,
            EldeTorSystemNameLocationUiState state,
            EldeTorSystemNameLocationCallbacks callbacks) {
        this.resources = resources;
        this.callbacks = callbacks;
        this.state = state;
    }

    public final Object invoke(Object rawComposer, Object rawChanged) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        // The low two bits being 2 mean no input of this lambda changed; if the composer is also
        // skipping, the previous output is kept and nothing is drawn again.
        if ((((Number) rawChanged).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            String label = StringResources.stringResource(R.string.COMMON_BUTTON_NEXT, composer);
            Object remembered = composer.consume(AppTheme.buttonStylesLocal);
            ButtonStyle buttonStyle = ((ButtonStyleFactory) remembered).defaultStyle(composer, 0);
            // The group key has to stay the same between recompositions so that the remembered
            // action is found in the same slot.
            composer.startReplaceGroup(981552450);
            FocusManager resources = this.resources;
            // Each changedInstance call reads and updates its own slot, so all three must run on
            // every pass; the |= form keeps them from short-circuiting.
            boolean changed = composer.changedInstance(resources);
            EldeTorSystemNameLocationCallbacks callbacks = this.callbacks;
            changed |= composer.changedInstance(callbacks);
            EldeTorSystemNameLocationUiState state = this.state;
            changed |= composer.changedInstance(state);
            remembered = composer.rememberedValue();
            // The Empty sentinel means nothing was stored yet, i.e. the first composition.
            if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new EldeTorSystemNameLocationSaveAction(resources, state, callbacks);
                composer.updateRememberedValue(remembered);
            }
            Function0 saveAction = (Function0) remembered;
            // Must pair with startReplaceGroup above, or the slot table falls out of step.
            composer.endReplaceGroup();
            // The trailing masks are the change and default flags: painter and enabled keep their defaults.
            SmaButtonKt.Chip(buttonStyle, fillElement, label, null, false, saveAction, composer, 0x30, 0x18);
        }
        return Unit.INSTANCE;
    }
}
