package app.di3

import androidx.print.PrintHelper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 /**
  * Factory definition: a new PrintHelper per resolution, built from one dependency in the scope.
  */
 class PrintHelperFactoryDefinition: Function2<Scope, ParametersHolder, PrintHelper> {
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        PrintHelper(
                scope.get())
}
