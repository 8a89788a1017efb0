/*
 * Returns the policy URL flow by passing the request straight to the UrlProvider, with no mapping
 * or caching.
 */
package app.policy.url

import backend.endpoints.UrlProvider
import de.telnevio.apps.android.api.entity.policy.Policy

class PolicyUrlRepository(val webUrlDatasource: UrlProvider) : AuthApiDataSourceV1Impl {

    override fun getPolicyUrl(policy: Policy): kotlinx.coroutines.flow.Flow<String> = webUrlDatasource.policyUrl(policy)
}
