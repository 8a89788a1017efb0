package app.di2

import app.installer.wiring.ValueHolder
import app.universe.factory.ItemStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

class ValueHolderFactory : Function2<Scope, ParametersHolder, ValueHolder> {
    /**
     * Each call builds a ValueHolder over the ItemStore resolved from the same scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ValueHolder = ValueHolder(scope.get<ItemStore>())
}
