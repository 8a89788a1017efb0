package app.di2

import android.content.Context
import auth4.EnvironmentStore
import org.koin.android.ext.koin.androidContext

import de.telnevio.installer.features.login.auth.AuthViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the sign-in screen's AuthViewModel from the scope: the token repository, the challenge
 * encoder, the sign-in state and the login use case. LoginModule registers it as a Factory.
 */
internal class AuthViewModelDefinition : Function2<Scope, ParametersHolder, AuthViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthViewModel =
        AuthViewModel(scope.get(), scope.get(), scope.get(), scope.get(),
            // The backend selection stores the environment where the start reads it (Installer_Pref).
            EnvironmentStore(scope.androidContext().getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE)))
}
