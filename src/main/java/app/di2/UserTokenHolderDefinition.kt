package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usertoken.UserTokenHolder

/*******************************************************************************
 * APP FLOW
 ******************************************************************************/

internal val userTokenHolder: Scope.(ParametersHolder) -> UserTokenHolder = {
        UserTokenHolder()
    }
