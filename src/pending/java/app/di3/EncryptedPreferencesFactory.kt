/*
 * Opens an encrypted shared preferences file and wraps it in a PasswordPrefsHolder, as a Koin
 * definition. Both the key and the file use the Android context from the Koin scope.
 */
package app.di3

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import plant.passwords.PasswordPrefsHolder

object EncryptedPreferencesFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PasswordPrefsHolder {
        // Building the master key loads or creates an AES256-GCM key in the Android Keystore, so
        // it must exist before the preferences file is opened.
        val masterKey = MasterKey.Builder(scope.androidContext())
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        val context = scope.androidContext()
        // Key names are encrypted with deterministic AES256-SIV, so one name always maps to the
        // same stored entry. Values are encrypted with AES256-GCM.
        return PasswordPrefsHolder(
            EncryptedSharedPreferences.create(
                context,
                "secret_shared_prefs",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            ),
        )
    }
}
