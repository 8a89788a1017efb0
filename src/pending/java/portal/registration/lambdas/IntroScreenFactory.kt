/*
 * The two arguments are untyped and are cast differently for each kind. Kind 0 callers must pass a
 * Composer and an Int. Every other kind must pass a Koin scope and a ParametersHolder, or the
 * casts throw ClassCastException.
 */
package portal.registration.lambdas

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro.EldeTorIntroContent
import org.koin.core.scope.Scope as KoinScope
import org.koin.core.parameter.ParametersHolder
import app.featurerepository.FeatureRepository
import recompose.ChangedFlags
import tracking.CommissioningTracker

// Kind 0 recomposes the intro content; any other kind creates a CommissioningTracker.
class IntroScreenFactory : (Any?, Any?) -> Any {
    val kind: Int

    constructor() {
        kind = 1
    }

    /**
     * The integer argument is ignored, so only the choice of constructor sets the kind.
     */
    constructor(i: Int) {
        kind = 0
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // This cast only checks the argument's type; its Int value is not used.
                p2 as Int
                EldeTorIntroContent(ChangedFlags.update(1), composer)
                return Unit
            }
            else -> {
                val koinScope = p1 as KoinScope
                p2 as ParametersHolder
                // The FeatureRepository is resolved from the given Koin scope with no qualifier,
                // and the parameters are not used.
                return CommissioningTracker(repository = koinScope.get(FeatureRepository::class, null))
            }
        }
    }

}
