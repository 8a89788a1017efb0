package app.di2

import ethernet.EthernetRepository
import kotlin.jvm.functions.Function2
import ethernet.EthernetInteractor

/**
 * Wraps the scope's EthernetRepository in a new EthernetInteractor on each call.
 */
class EthernetInteractorFactory : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = EthernetInteractor(
        ethernetRepository = koinScope.b(EthernetRepository::class, null) as EthernetRepository,
    )
}
