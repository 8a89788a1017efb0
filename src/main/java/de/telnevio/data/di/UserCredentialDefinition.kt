package de.telnevio.data.di

import android.content.SharedPreferences
import de.telnevio.data.preference.UserPreference
import de.telnevio.data.user.login.source.local.pref.UserCredential
import de.telnevio.sdk.connectivity.LocalSession
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Provides a definition for creating an instance of [UserCredential].
 *
 * This function defines how to construct a [UserPreference] instance, which stores and manages user credentials,
 * utilizing a [SharedPreferences] instance for storage and a [LocalSession] for session management.
 */
internal object UserCredentialDefinition : (Scope, DefinitionParameters) -> UserCredential {
    /**
     * Both dependencies are resolved by type, so exactly one SharedPreferences and one
     * LocalSession must be resolvable; a second unqualified SharedPreferences definition would
     * make this lookup ambiguous.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        UserPreference(
            sharedPreferences = scope.get(),
            localSession = scope.get()
        )
}
