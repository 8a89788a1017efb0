/*
 * Supplies Koin with LoggingContext itself, the same object on each resolution.
 */
package app.di2

import app.di.factory.LoggingContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val loggingContext: Scope.(ParametersHolder) -> LoggingContext = {
        LoggingContext
    }
