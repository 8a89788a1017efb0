/*
 * Wraps the EthernetRepository resolved from the Koin scope in a new EthernetInteractor each time
 * this definition is invoked.
 */
package app.di2

import ethernet.EthernetRepository
import kotlin.jvm.functions.Function2
import ethernet.EthernetInteractor

class EthernetInteractorFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = EthernetInteractor(
        ethernetRepository = koinScope.get(EthernetRepository::class, null) as EthernetRepository,
    )
}
