package app.di2

/**
 * Builds an EventHolder backed by the shared FileSource binding.
 */
class EventHolderFactory : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, holders2.EventHolder> {
    override fun invoke(scope: xn.a_2, params: un.a_2): holders2.EventHolder {
        return holders2.EventHolder(scope.b<app.file2.FileSource>(app.file2.FileSource::class, null))
    }
}
