package de.telnevio.installer.features.device_installation_universe.screen.connection.overview;

import androidx.compose.runtime.Composer;

import app.connection.SettingsActionLambda;

import braredex.UniverseBrareDexScreenActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import app.braredex.BrareDexUiState;

import sheet.BottomSheetController;

/**
 * Body composable of the connection overview screen that wires the screen actions
 * into the connection buttons.
 */
public final class UniverseBrareDexBodyComposable implements Function2 {

    public final BrareDexUiState state;
    public final BottomSheetController bottomSheetController;
    public final BrareDexCallbacks callbacks;

    public UniverseBrareDexBodyComposable(final BrareDexUiState state,
            final BottomSheetController bottomSheetController,
            final BrareDexCallbacks callbacks) {
        this.state = state;
        this.bottomSheetController = bottomSheetController;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        final int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            // Each lambda is remembered until one of its captured instances changes.
            composer.J(254734017);
            // The settings lambda captures both the sheet controller and the callbacks.
            final BottomSheetController controller = this.bottomSheetController;
            final boolean controllerChanged = composer.k(controller);
            final BrareDexCallbacks settingsCallbacks = this.callbacks;
            // The change flags are OR-ed, so a change to either captured instance rebuilds the
            // lambda; a bitwise OR is used, so both equality checks always run.
            final boolean settingsChanged = controllerChanged | composer.k(settingsCallbacks);
            Object settingsAction = composer.f();
            final Object empty = Composer.Companion.a;
            // Otherwise the lambda kept from an earlier composition is reused, so the buttons
            // receive the same instance.
            if (settingsChanged || settingsAction == empty) {
                settingsAction = new SettingsActionLambda(0, controller, settingsCallbacks);
                composer.B(settingsAction);
            }
            final Function0 onSettingsClick = (Function0) settingsAction;
            composer.A();
            // Each action keeps its own group key so its remembered slot does not mix with the
            // others.
            composer.J(254740957);
            final BrareDexCallbacks continueCallbacks = this.callbacks;
            final boolean continueChanged = composer.k(continueCallbacks);
            Object onContinue = composer.f();
            if (continueChanged || onContinue == empty) {
                // These references take one argument, the body state, which is why the arity
                // passed is 1 instead of 0.
                onContinue = new UniverseBrareDexScreenKt$UniverseBrareDexScreen$3$2$1(1, continueCallbacks,
                        UniverseBrareDexScreenActions.class,
                        "onContinueClick",
                        "onContinueClick(Lde/telnevio/installer/features/device_installation_universe/screen/connection/overview/uistate/body/ConnectionBodyState;)V",
                        0);
                composer.B(onContinue);
            }
            final KFunction onContinueFunction = (KFunction) onContinue;
            composer.A();
            // Continue, next device and back to main menu are one-argument functions, so each
            // button passes its own body state when clicked.
            final Function1 onContinueClick = (Function1) onContinueFunction;
            composer.J(254743871);
            final BrareDexCallbacks nextDeviceCallbacks = this.callbacks;
            final boolean nextDeviceChanged = composer.k(nextDeviceCallbacks);
            Object onNextDevice = composer.f();
            if (nextDeviceChanged || onNextDevice == empty) {
                onNextDevice = new UniverseBrareDexScreenKt$UniverseBrareDexScreen$3$3$1(1, nextDeviceCallbacks,
                        UniverseBrareDexScreenActions.class,
                        "onNextDeviceClick",
                        "onNextDeviceClick(Lde/telnevio/installer/features/device_installation_universe/screen/connection/overview/uistate/body/ConnectionBodyState;)V",
                        0);
                composer.B(onNextDevice);
            }
            final KFunction onNextDeviceFunction = (KFunction) onNextDevice;
            composer.A();
            final Function1 onNextDeviceClick = (Function1) onNextDeviceFunction;
            composer.J(254746979);
            final BrareDexCallbacks mainMenuCallbacks = this.callbacks;
            final boolean mainMenuChanged = composer.k(mainMenuCallbacks);
            Object onBackToMainMenu = composer.f();
            if (mainMenuChanged || onBackToMainMenu == empty) {
                onBackToMainMenu = new UniverseBrareDexScreenKt$UniverseBrareDexScreen$3$4$1(1, mainMenuCallbacks,
                        UniverseBrareDexScreenActions.class,
                        "onBackToMainMenuClick",
                        "onBackToMainMenuClick(Lde/telnevio/installer/features/device_installation_universe/screen/connection/overview/uistate/body/ConnectionBodyState;)V",
                        0);
                composer.B(onBackToMainMenu);
            }
            final KFunction onBackToMainMenuFunction = (KFunction) onBackToMainMenu;
            composer.A();
            final Function1 onBackToMainMenuClick = (Function1) onBackToMainMenuFunction;
            // All four actions are passed together with the full UI state, and the buttons decide
            // which of them to show.
            ConnectionButtonsKt.ConnectionButtons(state, onSettingsClick, onContinueClick, onNextDeviceClick, onBackToMainMenuClick, composer, 0);
        }
        return Unit.a;
    }
}
