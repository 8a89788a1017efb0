package app.di3

import androidx.print.PrintHelper as c_2
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 /**
  * Factory definition: a new c_2 per resolution, built from one dependency in the scope.
  */
 class PrintHelperFactoryDefinition: Function2<Scope, ParametersHolder, c_2> {
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        c_2(
                scope.get())
}
