/*
 * Builds a ResourcesLocalDataSource from the container's Android context and one more dependency
 * resolved from the scope by parameter type, so the context must have been registered at start.
 */
package app.di3

import de.telnevio.data.resources.sources.local.ResourcesLocalDataSource
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 class ResourcesLocalDataSourceDefinition: Function2<Scope, ParametersHolder, ResourcesLocalDataSource> {
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        ResourcesLocalDataSource(
            scope.androidContext(),
                scope.get())
}
