/*
 * Holds a Koin definition lambda that builds GridSettingRepositoryImpl from the scope's
 * PairingRepository, and a fold step that joins coroutine context elements into one string.
 */
package app.di2

import grid.settings.repository.GridSettingRepositoryImpl
import kotlin.coroutines.CoroutineContext
import app.api.PairingRepository

val PairingUseCaseFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    GridSettingRepositoryImpl(
        remoteDataSource = scope.get(PairingRepository::class, null) as PairingRepository,
    )
}

/**
 * Example: "" plus A gives "A", then B gives "A, B"; no separator comes before the first element.
 */
val ContextElementJoiner: (String, CoroutineContext.Element) -> String = { acc, element ->
    if (acc.length == 0) element.toString() else acc + ", " + element
}
