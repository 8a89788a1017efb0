package provider

import de.telnevio.apps.android.api.SMABackend
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The settings' account link (SettingsViewModel.state): the account management page of the stored
 * backend, as the tree's WebUrlRepository gives it (its UrlProvider version, BackendUrlProvider.accountUrl,
 * is not in the build); the mock backend serves it under its own address.
 */
class AccountUrlProvider(private val backend: SMABackend) : KeyProvider {
    override fun provideKey(): Flow<String> = flowOf(
        when (backend) {
            is SMABackend.MOCK -> (System.getProperty("installer.mock.url") ?: "http://192.168.0.2/").trimEnd('/') + "/"
            else -> backend.buildUrl("account", true)
        } + "account/access-management"
    )
}
