/*
 * Creates a TrackingRepositoryImpl from two scope-resolved arguments; because the class is
 * internal, only its own module can reference it.
 */
package app.di3

import de.telnevio.data.tracking.repository.TrackingRepositoryImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 internal class TrackingRepositorySingletonDefinition: Function2<Scope, ParametersHolder, TrackingRepositoryImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        TrackingRepositoryImpl(
            scope.get(),
            scope.get())
}
