package de.telnevio.data.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Provides a definition for obtaining an instance of [SharedPreferences] specifically for installer-related settings.
 *
 * This function defines how to retrieve a `SharedPreferences` instance from the Android application context,
 * specifically using the preference file named "Installer_Pref".
 */
internal object InstallerPreferencesDefinition : (Scope, DefinitionParameters) -> SharedPreferences {
    /**
     * The file name must stay the same across releases, otherwise previously stored installer
     * settings are no longer found; MODE_PRIVATE keeps the file readable only by this app.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences =
        scope.androidApplication().getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE)
}
