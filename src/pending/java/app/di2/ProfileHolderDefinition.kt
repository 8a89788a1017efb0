/*
 * Koin definition that builds a ProfileHolder around the ProfileSource resolved from the scope;
 * the parameters are not used.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import config.ProfileHolder
import profilesource.ProfileSource

class ProfileHolderDefinition : Function2<Scope, ParametersHolder, ProfileHolder> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): ProfileHolder {
        return ProfileHolder(
            source = scope.get<ProfileSource>()
        )
    }
}
