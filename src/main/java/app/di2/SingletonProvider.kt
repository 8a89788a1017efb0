/*
 * Hands Koin a new RootLayoutFragment on every call, using neither the scope nor the passed
 * parameters.
 */
package app.di2

import app.typeface.RootLayoutFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope

class SingletonProvider : Function2<KoinScope, ParametersHolder, RootLayoutFragment> {
    override fun invoke(factoryScope: KoinScope, parameters: ParametersHolder): RootLayoutFragment {
        return RootLayoutFragment()
    }
}
