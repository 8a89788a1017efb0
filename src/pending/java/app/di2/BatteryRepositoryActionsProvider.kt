/*
 * Hands the container the battery repository actions held by Universe instead of resolving them
 * from the scope.
 */
package app.di2

import de.telnevio.apps.android.universe.Universe
import kotlin.jvm.functions.Function2

class BatteryRepositoryActionsProvider : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = Universe.lazyBatteryRepositoryActions.value
}
