package app.di2

import android.content.Context
import android.content.SharedPreferences
import de.telnevio.data.di.InstallerPreferencesDefinition
import de.telnevio.data.di.LocalSessionFactory
import de.telnevio.data.di.UserCredentialDefinition
import de.telnevio.data.user.login.source.local.pref.UserCredential
import de.telnevio.sdk.connectivity.LocalSession
import de.telnevio.data.di.DocumentsRepositoryFactory
import de.telnevio.data.di.FeaturesRepositoryFactory
import de.telnevio.data.resources.repository.SdkResourcesRepository
import de.telnevio.domain.resources.interactor.GetResourcesUseCase
import de.telnevio.domain.resources.repository.ResourcesRepository
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.di.GetResourcesUseCaseDefinition
import de.telnevio.installer.di.SettingWebViewModelDefinition
import de.telnevio.installer.features.setting.viewmodel.SettingWebViewModel
import de.telnevio.sdk.SMA
import de.telnevio.sdk.SMABackend
import de.telnevio.sdk.repository.DocumentsRepository
import de.telnevio.sdk.repository.FeaturesRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The settings and service screens' definitions, registered here until the tree's own modules
 * (PresentationModule's useCaseModule/vmModule, DataModule's repoModule, ViewModelModule2) build:
 * the SDK's backend (from the environment the backend selection stores, "_environment" in
 * Installer_Pref: 0 verification, 1 production, 2 mock), the SDK repositories read from [SMA], and
 * the use cases and view models of the screens.
 */
internal val serviceSdkModule: Module = module {
    single<SMABackend> {
        val environment = androidContext().getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE)
            .getInt(PREF_ENVIRONMENT, SMABackend.PROD.ordinal)
        val backend = when (environment) {
            SMABackend.VER.ordinal -> SMABackend.VER
            2 -> {
                // The mock backend; the setting installer.mock.url (system property) names its address.
                val base = (System.getProperty("installer.mock.url") ?: "http://192.168.0.6/").let { if (it.endsWith("/")) it else "$it/" }
                val token = "${base}auth/realms/SMA/protocol/openid-connect/token/"
                SMABackend.MOCK(baseUrl = base, authUrl = token, tokenUrl = token)
            }
            else -> SMABackend.PROD
        }
        SMA.init(androidContext(), backend)
        backend
    }
    // SMA's repositories exist once SMA.init has run: resolving the backend runs it.
    single<DocumentsRepository> { get<SMABackend>(); DocumentsRepositoryFactory(this, it) }
    single<FeaturesRepository> { get<SMABackend>(); FeaturesRepositoryFactory(this, it) }
    single<LocalSession> { get<SMABackend>(); LocalSessionFactory(this, it) }
    // The installer's preferences (Installer_Pref), where the classic screens keep the user name.
    single<SharedPreferences>(definition = InstallerPreferencesDefinition)
    single<UserCredential>(definition = UserCredentialDefinition)
    single<ResourcesRepository> { SdkResourcesRepository(get(), get()) }
    factory<GetResourcesUseCase>(definition = GetResourcesUseCaseDefinition)
    viewModel<SettingWebViewModel> { SettingWebViewModelDefinition(this, it) }
}
