/*
 * Creates a RepositoryLocalSource from the container's Android context, which works only if that
 * context was registered when the container was started.
 */
package app.di3

import kotlin.jvm.functions.Function2
import local.RepositoryLocalSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 class RepositoryLocalSourceSingletonDefinition: Function2<Scope, ParametersHolder, RepositoryLocalSource> {
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        RepositoryLocalSource(
            scope.androidContext())
}
