package policy

import de.telnevio.apps.android.api.SMABackend
import de.telnevio.apps.android.api.entity.policy.Policy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The address of a legal page on the stored backend (PolicyViewModel: `holder.service.observeToken(policy)`),
 * as the tree's BackendUrlProvider.policyUrl builds it (its UrlProvider version is not in the build): the
 * policy host of the backend (the mock backend's own address) plus the page's path.
 */
class UrlPolicyService(private val backend: SMABackend) {
    fun observeToken(policy: Policy): Flow<String> {
        val base = when (backend) {
            is SMABackend.PROD -> "https://policy.vendor.example/"
            is SMABackend.VER -> "https://qa.policy.vendor.example/"
            is SMABackend.MOCK -> System.getProperty("installer.mock.url", "http://192.168.0.2/").trimEnd('/') + "/"
        }
        val path = when (policy) {
            Policy.IMPRINT -> "meta/corporate-information"
            Policy.PRIVACY -> "privacy-policy"
            Policy.TERMS -> "terms-of-service"
        }
        return flowOf(base + path)
    }
}
