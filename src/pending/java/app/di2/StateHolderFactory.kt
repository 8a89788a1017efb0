package app.di2

class StateHolderFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, holders2.StateHolder> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): holders2.StateHolder {
        return holders2.StateHolder(scope.get<app.file2.FileSource>(app.file2.FileSource::class, null))
    }
}
