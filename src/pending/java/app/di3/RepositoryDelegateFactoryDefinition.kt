/*
 * Supplies a RepositoryDelegate whose one constructor argument is looked up in the calling scope
 * by its type.
 */
package app.di3

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import setup.RepositoryDelegate

 class RepositoryDelegateFactoryDefinition: Function2<Scope, ParametersHolder, RepositoryDelegate> {
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        RepositoryDelegate(
            scope.get())
}
