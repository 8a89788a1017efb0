/*
 * Constructs an EncryptedPlantPasswordStore as a Koin definition, injecting one dependency the
 * scope resolves by type and ignoring parameters.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import plant.passwords.EncryptedPlantPasswordStore

object EncryptedPlantPasswordStoreFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = EncryptedPlantPasswordStore(
        scope.get(),
    )
}
