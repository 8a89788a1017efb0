/*
 * Holds two Koin definitions for two distinct ValueHolder types: holders2.ValueHolder built from
 * the unqualified FileSource, and app.installer.wiring.ValueHolder built from an ItemStore.
 */
package app.di2

import app.installer.wiring.ValueHolder
import app.universe.factory.ItemStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

class ValueHolderFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, holders2.ValueHolder> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): holders2.ValueHolder {
        return holders2.ValueHolder(scope.get<app.file2.FileSource>(app.file2.FileSource::class, null))
    }
}

/**
 * Koin's reified get resolves ItemStore by type, with no qualifier and no parameters, so it
 * behaves like the explicit calls above.
 */
class ItemStoreValueHolderFactory : Function2<Scope, ParametersHolder, ValueHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): ValueHolder = ValueHolder(scope.get<ItemStore>())
}
