package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.session2.ServiceHolder
import app.session2.SessionSource

class ServiceHolderDefinition : Function2<Scope, ParametersHolder, ServiceHolder> {
  /**
   * Declared under a factory scope, so each request builds a new holder over the SessionSource
   * from the graph.
   */
  override fun invoke(`$this$factory`: Scope, it: ParametersHolder): ServiceHolder = ServiceHolder((`$this$factory`.get<SessionSource>()))
}
