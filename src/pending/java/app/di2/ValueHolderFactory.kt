package app.di2

/**
 * Builds a ValueHolder backed by the same FileSource as the other holders.
 */
class ValueHolderFactory : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, holders2.ValueHolder> {
    override fun invoke(scope: xn.a_2, params: un.a_2): holders2.ValueHolder {
        return holders2.ValueHolder(scope.b<app.file2.FileSource>(app.file2.FileSource::class, null))
    }
}
