/*
 * Provides a CommissioningSupportRepositoryImpl whose one constructor dependency is looked up in
 * the calling scope by its parameter type.
 */
package app.di3

import de.telnevio.data.remoteconfig.repository.CommissioningSupportRepositoryImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 class RemoteConfigRepositorySingletonDefinition: Function2<Scope, ParametersHolder, CommissioningSupportRepositoryImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        CommissioningSupportRepositoryImpl(
                scope.get())
}
