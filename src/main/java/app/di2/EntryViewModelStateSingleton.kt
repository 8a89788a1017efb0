/*
 * Koin definition that builds an EntryViewModelState with its no-argument constructor, leaving the
 * scope and the parameters unused.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EntryViewModelStateSingleton : kotlin.jvm.functions.Function2<Scope, ParametersHolder, entry.EntryViewModelState> {
    override fun invoke(scope: Scope, params: ParametersHolder): entry.EntryViewModelState {
        return entry.EntryViewModelState()
    }
}
