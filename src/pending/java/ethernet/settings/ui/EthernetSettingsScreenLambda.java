/*
 * Composable content that draws a full-width chip button for the ethernet settings screen. It
 * reads the default button style from a theme composition local and its label from a string
 * resource. It then supplies a click handler that clears focus and calls the settings actions. The
 * handler is remembered across recompositions and rebuilt only when the focus manager, the actions
 * or the UI state instance changes.
 */
package ethernet.settings.ui;

import androidx.compose.ui.focus.FocusManager;

import app.ui.theme.AppTheme;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;

import app.donut.AppButtonKt;
import app.ui.button.ButtonStyle;
import app.ui.button.ButtonStyleFactory;

import de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet.EthernetSettingsActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import resources.StringResources;

public final class EthernetSettingsScreenLambda implements Function2 {
    public final FocusManager $sheetState;
    public final EthernetSettingsActions $settingsCallbacks;
    public final EthernetSettingsUiState $viewModel;

    public EthernetSettingsScreenLambda(FocusManager bottomSheetController, EthernetSettingsUiState ethernetSettingsUiState, EthernetSettingsActions ethernetSettingsActions) {
        this.$sheetState = bottomSheetController;
        this.$settingsCallbacks = ethernetSettingsActions;
        this.$viewModel = ethernetSettingsUiState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // When the low two bits of the changed flags equal 2, no input changed. If the composer
        // also allows skipping, the whole group is skipped and nothing is emitted.
        if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ButtonStyle buttonStyle = ((ButtonStyleFactory) composer.consume(AppTheme.elevationLocal)).defaultStyle(composer);
            String text = StringResources.stringResource(2132017314, composer);
            FillElement fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            // A replaceable group around the remember logic keeps the slot of the remembered
            // handler in a stable place.
            composer.startReplaceGroup(1209091639);
            FocusManager sheetState = this.$sheetState;
            boolean sheetChanged = composer.changedInstance(sheetState);
            EthernetSettingsActions settingsCallbacks = this.$settingsCallbacks;
            // Non-short-circuit | makes every changedInstance call run and record its slot on each
            // pass, even when an earlier call has already reported a change.
            boolean callbacksChanged = sheetChanged | composer.changedInstance(settingsCallbacks);
            EthernetSettingsUiState viewModel = this.$viewModel;
            boolean anyChanged = callbacksChanged | composer.changedInstance(viewModel);
            // Reuse the remembered click handler unless one of its captured values changed
            Object remembered = composer.rememberedValue();
            if (anyChanged || remembered == Composer.Companion.getEmpty()) {
                // The arguments follow the EthernetDismissLambda constructor order: focus manager,
                // UI state, actions.
                remembered = new EthernetDismissLambda(sheetState, viewModel, settingsCallbacks);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            AppButtonKt.Chip(buttonStyle, fillElement, text, null, false, onClick, composer, 48, 56);
        }
        return Unit.INSTANCE;
    }
}
