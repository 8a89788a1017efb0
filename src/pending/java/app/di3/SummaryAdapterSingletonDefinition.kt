/*
 * Supplies a SummaryAdapter and resolves its one constructor dependency from the calling scope by
 * type.
 */
package app.di3

import app.adapter.SummaryAdapter
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 class SummaryAdapterSingletonDefinition: Function2<Scope, ParametersHolder, SummaryAdapter> {
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        SummaryAdapter(
                scope.get())
}
