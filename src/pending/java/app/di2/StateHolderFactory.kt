package app.di2

class StateHolderFactory : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, holders2.StateHolder> {
    override fun invoke(scope: xn.a_2, params: un.a_2): holders2.StateHolder {
        return holders2.StateHolder(scope.b<app.file2.FileSource>(app.file2.FileSource::class, null))
    }
}
