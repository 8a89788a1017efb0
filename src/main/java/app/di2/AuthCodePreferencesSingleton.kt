/*
 * Koin definition that opens the private SharedPreferences file AuthCode_Preferences through the
 * scope's Android context and wraps it in a ChallengeStore.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext

class AuthCodePreferencesSingleton : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, auth.challenge.Encoder> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): auth.challenge.Encoder {
        // Renaming the file name would lose any previously stored values.
        val sharedPreferences: SharedPreferences = scope.androidContext().getSharedPreferences("AuthCode_Preferences", Context.MODE_PRIVATE)
        // Callers that resolve Encoder receive this ChallengeStore, which reads and writes that
        // one preferences file.
        return auth.challenge.ChallengeStore(sharedPreferences)
    }
}
