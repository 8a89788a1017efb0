/*
 * Captures a login body state and four handlers and passes them unchanged to LoginForm when a
 * Composer invokes this lambda. invoke casts its first argument to Composer, unboxes the second
 * Integer without using it, forwards the fields in constructor order and returns Unit.
 */
package connection;

import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable lambda that renders the login form with captured state and handlers.
 */
public final class ConnectionBodyContent implements Function2 {
    /**
     * The login form state, which is passed to LoginForm as its first argument.
     */
    public final ConnectionBodyState.Login login;
    public final Function1 onEmailChanged;
    public final Function1 onPasswordChanged;
    public final Function0 onForgotPassword;
    /**
     * The handler that is passed to LoginForm as its login callback; it takes two arguments.
     */
    public final Function2 onLogin;

    /**
     * The changed mask is accepted but not stored; invoke always passes a fixed mask instead.
     */
    public ConnectionBodyContent(
            ConnectionBodyState.Login login,
            Function1 onEmailChanged,
            Function1 onPasswordChanged,
            Function0 onForgotPassword,
            Function2 onLogin,
            int $changed) {
        this.login = login;
        this.onEmailChanged = onEmailChanged;
        this.onPasswordChanged = onPasswordChanged;
        this.onForgotPassword = onForgotPassword;
        this.onLogin = onLogin;
    }

    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Because the mask is fixed at updateChangedFlags(1), LoginForm compares login and each
        // handler with its last values itself, rather than relying on stability bits from the
        // caller.
        LoginFormKt.LoginForm(
                this.login,
                this.onEmailChanged,
                this.onPasswordChanged,
                this.onForgotPassword,
                this.onLogin,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
