/*
 * Koin definition that builds a new PasswordDelegate around the PlantPasswordStore resolved from
 * the scope each time it is invoked.
 */
package app.di2

import app.installation2.PasswordDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import plant.passwords.PlantPasswordStore

class ManagerDefinition : Function2<Scope, ParametersHolder, PasswordDelegate> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PasswordDelegate {
        return PasswordDelegate(scope.get<PlantPasswordStore>())
    }
}
