package app.di2

import de.telnevio.apps.android.universe.Universe
import kotlin.jvm.functions.Function2

/**
 * Hands back the value of Universe.lazyAfciRepository.
 */
class AfciRepositoryProvider : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = Universe.lazyAfciRepository.value
}
