/*
 * Koin definition lambda that creates a new ScreenNavigator2 and uses neither scope nor
 * parameters.
 */
package app.di2

import app.navigation2.ScreenNavigator2

val ClockProviderFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { _, _ ->
    ScreenNavigator2()
}
