package app.di2

import auth.AuthWrapper
import auth.LocalSession
import de.telnevio.installer.features.setting.viewmodel.SettingsViewModel
import holders.RepositoryHolder
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import provider.AccountUrlProvider
import provider.KeyProvider

/** The settings fragment's view model (LoginModule registers its parts once that compiles). */
internal val settingsModule: Module = module {
    factory<KeyProvider> { AccountUrlProvider(get()) }
    // The SDK's stored login (UserCredential) is SMA's: set SMA up with the backend first.
    viewModel { get<de.telnevio.sdk.SMABackend>(); SettingsViewModel(AuthWrapper(LocalSession(get(), get())), get(), RepositoryHolder(get())) }
}
