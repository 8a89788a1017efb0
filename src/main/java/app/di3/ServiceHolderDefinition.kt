/*
 * Koin definition that builds a ServiceHolder around the SessionSource resolved from the same
 * scope, so SessionSource needs its own binding.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.session2.ServiceHolder
import app.session2.SessionSource

class ServiceHolderDefinition : Function2<Scope, ParametersHolder, ServiceHolder> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ServiceHolder = ServiceHolder((scope.get<SessionSource>()))
}
