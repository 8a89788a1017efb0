/*
 * Supplies a FileRepositoryImpl whose single constructor dependency is resolved from the calling
 * scope by its parameter type.
 */
package app.di3

import app.file.FileRepositoryImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 class FileRepositorySingletonDefinition: Function2<Scope, ParametersHolder, FileRepositoryImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        FileRepositoryImpl(
            scope.get())
}
