/*
 * Koin definition lambda that creates a new DefaultProfileProvider with no dependencies or
 * parameters.
 */
package app.di2

import profile.DefaultProfileProvider

val DefaultProfileProviderFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { _, _ ->
    DefaultProfileProvider()
}
