/*
 * Renders the connection overview body by building four handlers and passing them, with the UI
 * state, to ConnectionButtons. The settings handler is a lambda capturing both the focus manager
 * and the callbacks. Continue, next device and back to main menu are single-argument references to
 * screen action methods that take a ConnectionBodyState. Each handler sits in its own replace
 * group and is cached in the composition. It is rebuilt only when an instance it captures changes,
 * so ConnectionButtons sees stable handlers across recompositions.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview;

import androidx.compose.runtime.Composer;

import app.connection.SettingsActionLambda;

import braredex.UniverseBrareDexScreenActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import app.braredex.UniverseBrareDexUiState;

import androidx.compose.ui.focus.FocusManager;

/**
 * Body composable of the connection overview screen that wires the screen actions
 * into the connection buttons.
 */
public final class UniverseBrareDexBodyComposable implements Function2 {

    /**
     * Forwarded to ConnectionButtons unchanged; it is not a remember key, so a new state does not
     * rebuild any handler.
     */
    public final UniverseBrareDexUiState state;
    /**
     * Captured only by the settings lambda, so a new instance rebuilds that one handler and leaves
     * the other three cached.
     */
    public final FocusManager bottomSheetController;
    /**
     * Receiver of all four handlers; a new instance rebuilds every one of them.
     */
    public final BrareDexCallbacks callbacks;

    public UniverseBrareDexBodyComposable(final UniverseBrareDexUiState state,
            final FocusManager bottomSheetController,
            final BrareDexCallbacks callbacks) {
        this.state = state;
        this.bottomSheetController = bottomSheetController;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        final int changed = ((Number) changedArg).intValue();
        // Low bits equal to 2 with a skipping composer keep the previous output, so no handlers
        // are rebuilt and ConnectionButtons is not called again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each lambda is remembered until one of its captured instances changes.
            composer.startReplaceGroup(254734017);
            final FocusManager controller = this.bottomSheetController;
            final boolean controllerChanged = composer.changedInstance(controller);
            final BrareDexCallbacks settingsCallbacks = this.callbacks;
            // The bitwise OR evaluates both changedInstance calls, so each one still records its
            // current instance in the slot table; a short-circuiting || would skip the second call
            // whenever the first reported a change.
            final boolean settingsChanged = controllerChanged | composer.changedInstance(settingsCallbacks);
            Object settingsAction = composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            if (settingsChanged || settingsAction == empty) {
                // Capturing controller and callbacks means this lambda keeps acting on the
                // instances from the composition that built it until one of them changes.
                settingsAction = new SettingsActionLambda(0, controller, settingsCallbacks);
                composer.updateRememberedValue(settingsAction);
            }
            final Function0 onSettingsClick = (Function0) settingsAction;
            composer.endReplaceGroup();
            composer.startReplaceGroup(254740957);
            final BrareDexCallbacks continueCallbacks = this.callbacks;
            final boolean continueChanged = composer.changedInstance(continueCallbacks);
            Object onContinue = composer.rememberedValue();
            if (continueChanged || onContinue == empty) {
                // Arity 1 matches Function1, and the signature string names the
                // ConnectionBodyState parameter that the reference passes through to
                // onContinueClick.
                onContinue = new UniverseBrareDexScreenKt$UniverseBrareDexScreen$3$2$1(1, continueCallbacks,
                        UniverseBrareDexScreenActions.class,
                        "onContinueClick",
                        "onContinueClick(Lde/telnevio/installer/features/device_installation_universe/screen/connection/overview/uistate/body/ConnectionBodyState;)V",
                        0);
                composer.updateRememberedValue(onContinue);
            }
            final KFunction onContinueFunction = (KFunction) onContinue;
            composer.endReplaceGroup();
            final Function1 onContinueClick = (Function1) onContinueFunction;
            composer.startReplaceGroup(254743871);
            final BrareDexCallbacks nextDeviceCallbacks = this.callbacks;
            final boolean nextDeviceChanged = composer.changedInstance(nextDeviceCallbacks);
            Object onNextDevice = composer.rememberedValue();
            if (nextDeviceChanged || onNextDevice == empty) {
                // Same pattern as continue: a one-argument reference keyed only on the callbacks
                // instance.
                onNextDevice = new UniverseBrareDexScreenKt$UniverseBrareDexScreen$3$3$1(1, nextDeviceCallbacks,
                        UniverseBrareDexScreenActions.class,
                        "onNextDeviceClick",
                        "onNextDeviceClick(Lde/telnevio/installer/features/device_installation_universe/screen/connection/overview/uistate/body/ConnectionBodyState;)V",
                        0);
                composer.updateRememberedValue(onNextDevice);
            }
            final KFunction onNextDeviceFunction = (KFunction) onNextDevice;
            composer.endReplaceGroup();
            final Function1 onNextDeviceClick = (Function1) onNextDeviceFunction;
            composer.startReplaceGroup(254746979);
            final BrareDexCallbacks mainMenuCallbacks = this.callbacks;
            final boolean mainMenuChanged = composer.changedInstance(mainMenuCallbacks);
            Object onBackToMainMenu = composer.rememberedValue();
            if (mainMenuChanged || onBackToMainMenu == empty) {
                // The third one-argument reference; its group key differs from the others, so each
                // cached reference has a separate slot.
                onBackToMainMenu = new UniverseBrareDexScreenKt$UniverseBrareDexScreen$3$4$1(1, mainMenuCallbacks,
                        UniverseBrareDexScreenActions.class,
                        "onBackToMainMenuClick",
                        "onBackToMainMenuClick(Lde/telnevio/installer/features/device_installation_universe/screen/connection/overview/uistate/body/ConnectionBodyState;)V",
                        0);
                composer.updateRememberedValue(onBackToMainMenu);
            }
            final KFunction onBackToMainMenuFunction = (KFunction) onBackToMainMenu;
            composer.endReplaceGroup();
            final Function1 onBackToMainMenuClick = (Function1) onBackToMainMenuFunction;
            // Only the settings handler takes no argument, while the other three each need a
            // ConnectionBodyState when invoked.
            ConnectionButtonsKt.ConnectionButtons(state, onSettingsClick, onContinueClick, onNextDeviceClick, onBackToMainMenuClick, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
