package app.di2

/**
 * Builds holders.ServiceHolder from the policy URL source; not app.di.ServiceHolder.
 */
class PolicyServiceHolderFactory : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, holders.ServiceHolder> {
    override fun invoke(scope: xn.a_2, params: un.a_2): holders.ServiceHolder {
        return holders.ServiceHolder(scope.b<app.policy.url.PolicyUrlSource>(app.policy.url.PolicyUrlSource::class, null))
    }
}
