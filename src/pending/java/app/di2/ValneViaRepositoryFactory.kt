package app.di2

import kotlin.jvm.functions.Function2
import app.api4.HistoryApi
import valnevia.ValneViaRepository

/**
 * Wraps the HistoryApi resolved from the scope in a new ValneViaRepository on each call.
 */
class ValneViaRepositoryFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = ValneViaRepository(
        history = koinScope.get(HistoryApi::class, null) as HistoryApi,
    )
}
