/*
 * Creates a DefaultRepositoryLocalSource through its no-argument constructor and, unlike
 * RepositoryLocalSource, takes nothing from the scope or the Android context.
 */
package app.di3

import kotlin.jvm.functions.Function2
import localsource.DefaultRepositoryLocalSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 class DefaultRepositoryLocalSourceSingletonDefinition: Function2<Scope, ParametersHolder, DefaultRepositoryLocalSource> {
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        DefaultRepositoryLocalSource(
        )
}
