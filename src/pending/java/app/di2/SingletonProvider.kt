package app.di2

import app.typeface.RootLayoutFragment
import parameters.ParametersHolder
import scope.KoinScope

/**
 * Creates a fresh fragment per call; sharing comes only from the singleton registration.
 */
class SingletonProvider : Function2<KoinScope, ParametersHolder, RootLayoutFragment> {
    override fun invoke(factoryScope: KoinScope, parameters: ParametersHolder): RootLayoutFragment {
        return RootLayoutFragment()
    }
}
