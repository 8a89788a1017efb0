/*
 * Creates a UserRepositoryImpl from two dependencies, each resolved from the calling scope by the
 * type of its constructor parameter.
 */
package app.di3

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import user2.UserRepositoryImpl

 class UserRepositorySingletonDefinition: Function2<Scope, ParametersHolder, UserRepositoryImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        UserRepositoryImpl(
            scope.get(),
            scope.get())
}
