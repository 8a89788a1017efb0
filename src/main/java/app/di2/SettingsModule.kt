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
import app.pair.LivePlantStatus
import app.pair.SingleHolder
import app.pair.StatusPair
import de.telnevio.domain.login.GetUserIdUseCase
import de.telnevio.installer.features.plantenergybalance.viewmodel.SharedViewModel
import de.telnevio.installer.features.setting.view.policy.PolicyViewModel
import holders.ServiceHolder
import plant.SolroLioRepository
import policy.UrlPolicyService
import settings.DeviceSettings
import usecase.PlantProfileUseCase

/** The settings fragment's view model (its parts as LoginModule registers them). */
internal val settingsModule: Module = module {
    factory<KeyProvider> { AccountUrlProvider(get()) }
    // The SDK's stored login (UserCredential) is SMA's: set SMA up with the backend first.
    viewModel { get<de.telnevio.sdk.SMABackend>(); SettingsViewModel(AuthWrapper(LocalSession(get(), get())), get(), RepositoryHolder(get())) }
    // The fragment's log upload (and the energy balance it was written with). StatusPair's device info
    // API: nothing in the build implements it and SharedViewModel does not read it.
    viewModel {
        SharedViewModel(
            SolroLioRepository(PlantProfileUseCase(get())), StatusPair(null, get()), SingleHolder(LivePlantStatus(get())),
            DeviceSettings(get()), GetUserIdUseCase(get()),
        )
    }
    // The imprint, privacy policy and terms pages (PolicyFragment, its policy from PolicyArgsProvider).
    viewModel { params -> PolicyViewModel(params.get(), ServiceHolder(UrlPolicyService(get()))) }
}
