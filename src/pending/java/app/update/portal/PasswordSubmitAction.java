/*
 * Click action that first clears focus and then passes the view-model callbacks to the click
 * listener's onSubmit.
 */
package app.update.portal;

import androidx.compose.ui.focus.FocusManager;
import app.viewmodel.ViewModelCallbacks;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password.PlantPasswordClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PasswordSubmitAction implements Function0 {
    public final FocusManager $keyboardController;
    public final ViewModelCallbacks $sheetState;
    public final PlantPasswordClickListener $password;

    public PasswordSubmitAction(ViewModelCallbacks viewModelCallbacks, FocusManager keyboardController,
                         PlantPasswordClickListener plantPasswordClickListener) {
        this.$keyboardController = keyboardController;
        this.$password = plantPasswordClickListener;
        this.$sheetState = viewModelCallbacks;
    }

    @Override
    public final Object invoke() {
        // Focus is cleared without forcing, before the submit, so focus changes happen before
        // onSubmit runs.
        this.$keyboardController.clearFocus(false);
        this.$password.onSubmit(this.$sheetState);
        // Returns Unit, as a Kotlin Function0 with no result must.
        return Unit.INSTANCE;
    }
}
