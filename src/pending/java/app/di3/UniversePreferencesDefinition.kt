/*
 * Koin definition wrapping the SharedPreferences resolved from the scope in a
 * PreferenceStoreHolder; lookup fails if no SharedPreferences binding is visible there.
 */
package app.di3

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preferences.PreferenceStoreHolder

class UniversePreferencesDefinition : Function2<Scope, ParametersHolder, PreferenceStoreHolder> {
  override fun invoke(`$this$single`: Scope, it: ParametersHolder): PreferenceStoreHolder = PreferenceStoreHolder((`$this$single`.get<SharedPreferences>()))
}
