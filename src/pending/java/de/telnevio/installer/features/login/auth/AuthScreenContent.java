package de.telnevio.installer.features.login.auth;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.compose.runtime.Composer;

import auth.screen.AuthScreenKt;
import auth.screen.AuthUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import snapshot.ObservableState;

/**
 * Composable root of the auth screen: applies edge-to-edge system bars and binds the UI state and
 * view model callbacks.
 */
public final class AuthScreenContent implements Function2 {
    public final AuthActivity activity;
    public final ObservableState viewModelState;

    public AuthScreenContent(AuthActivity authActivity, ObservableState observableState) {
        this.activity = authActivity;
        this.viewModelState = observableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer it = (Composer) obj;
        // Nothing is redrawn when the change flags show no input changed and the composer can
        // skip.
        if ((((Number) obj2).intValue() & 3) == 2 && it.getSkipping()) {
            it.skipToGroupEnd();
        } else {
            SystemBarStyle statusBarStyle = SystemBarStyle.Companion.auto();
            SystemBarStyle navigationBarStyle = SystemBarStyle.Companion.auto();
            AuthActivity authActivity = this.activity;
            // Edge-to-edge is applied on every recomposition that is not skipped, with both bars
            // following the light or dark theme automatically.
            EdgeToEdge.enable(authActivity, statusBarStyle, navigationBarStyle);
            // Reading the observable state here subscribes this composition to it, so a new
            // AuthUiState triggers recomposition.
            AuthUiState uiState = (AuthUiState) this.viewModelState.getValue();
            int stability = AuthActivity.stability;
            AuthViewModel viewModel = authActivity.getViewModel();
            it.startReplaceGroup(1318610557);
            boolean changed = it.changed(viewModel);
            Object remembered = it.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The login callback is rebuilt only when the view model instance changes or on first
            // composition, keeping a stable reference for AuthScreen.
            if (changed || remembered == empty) {
                AuthActivity$onCreate$1$1$1$1 loginClick = new AuthActivity$onCreate$1$1$1$1(0, viewModel, AuthViewModel.class, "onLoginClick", "onLoginClick()V", 0);
                it.updateRememberedValue(loginClick);
                remembered = loginClick;
            }
            KFunction kFunction = (KFunction) remembered;
            it.endReplaceGroup();
            Function0 onLoginClick = (Function0) kFunction;
            AuthViewModel backendViewModel = authActivity.getViewModel();
            // A separate replace group keeps the backend callback's remembered slot apart from the
            // login callback's slot.
            it.startReplaceGroup(1318612576);
            boolean backendChanged = it.changed(backendViewModel);
            Object rememberedBackend = it.rememberedValue();
            if (backendChanged || rememberedBackend == empty) {
                // The one-argument reference forwards the chosen backend to onChangeBackend.
                rememberedBackend = new AuthActivity$onCreate$1$1$2$1(1, backendViewModel, AuthViewModel.class, "onChangeBackend", "onChangeBackend(Lde/telnevio/apps/android/api/SMABackend;)V", 0);
                it.updateRememberedValue(rememberedBackend);
            }
            KFunction backendFunction = (KFunction) rememberedBackend;
            it.endReplaceGroup();
            AuthScreenKt.AuthScreen(uiState, onLoginClick, (Function1) backendFunction, it, 0);
        }
        return Unit.INSTANCE;
    }
}
