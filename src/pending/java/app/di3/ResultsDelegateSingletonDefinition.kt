/*
 * Creates a ResultsDelegate whose single dependency is resolved from the calling scope by the
 * matching parameter type.
 */
package app.di3

import app.installation2.ResultsDelegate
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 class ResultsDelegateSingletonDefinition: Function2<Scope, ParametersHolder, ResultsDelegate> {
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        ResultsDelegate(
                scope.get())
}
