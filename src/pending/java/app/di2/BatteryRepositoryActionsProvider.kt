package app.di2

import de.telnevio.apps.android.universe.Universe
import kotlin.jvm.functions.Function2

/**
 * Returns the shared value of Universe.lazyBatteryRepositoryActions rather than a new instance.
 */
class BatteryRepositoryActionsProvider : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = Universe.lazyBatteryRepositoryActions.value
}
