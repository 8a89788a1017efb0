package app.di2

import kotlin.jvm.functions.Function2
import app.api4.HistoryApi
import valnevia.ValneViaRepository

/**
 * Wraps the HistoryApi resolved from the scope in a new ValneViaRepository on each call.
 */
class ValneViaRepositoryFactory : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = ValneViaRepository(
        history = koinScope.b(HistoryApi::class, null) as HistoryApi,
    )
}
