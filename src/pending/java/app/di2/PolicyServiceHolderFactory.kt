/*
 * Koin provider that passes the scope's single unnamed PolicyUrlSource into a new ServiceHolder on
 * every call; the parameters holder is never read.
 */
package app.di2

/**
 * Builds holders.ServiceHolder from the policy URL source; not app.di.ServiceHolder.
 */
class PolicyServiceHolderFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, holders.ServiceHolder> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): holders.ServiceHolder {
        return holders.ServiceHolder(scope.get<app.policy.url.PolicyUrlSource>(app.policy.url.PolicyUrlSource::class, null))
    }
}
