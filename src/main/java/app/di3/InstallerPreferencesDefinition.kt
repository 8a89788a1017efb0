/*
 * Koin definition returning the app-private SharedPreferences file named Installer_Pref; the scope
 * must have an Android application set at Koin start, or lookup fails.
 */
package app.di3

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InstallerPreferencesDefinition : Function2<Scope, ParametersHolder, SharedPreferences> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences = scope.androidApplication().getSharedPreferences("Installer_Pref", MODE_PRIVATE)
}
