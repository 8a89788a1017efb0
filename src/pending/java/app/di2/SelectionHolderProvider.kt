/*
 * Koin definition that creates a fresh SelectionHolder and resets its state before handing it out.
 * Nothing is resolved from the scope.
 */
package app.di2

import app.installation2.SelectionHolder
import kotlin.jvm.functions.Function2
import app.installation.WifiCredentials

class SelectionHolderProvider : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    /**
     * apply returns the holder itself once state is set.
     */
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = SelectionHolder()
        .apply {
            // A new holder always starts with no Wi-Fi credentials selected.
            state = WifiCredentials.NotSet
        }
}
