package app.di2

/**
 * Builds an EntryViewModelState; LoginModule registers it as a Singleton.
 */
class EntryViewModelStateSingleton : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, entry.EntryViewModelState> {
    override fun invoke(scope: xn.a_2, params: un.a_2): entry.EntryViewModelState {
        return entry.EntryViewModelState()
    }
}
