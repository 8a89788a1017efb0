package app.di2

import android.content.Context
import de.telnevio.data.di.CommissioningRepositoryDefinition
import de.telnevio.data.di.PlantsRepositoryDefinition
import de.telnevio.data.di.ProductBundlesRepositoryDefinition
import de.telnevio.sdk.repository.ProductBundlesRepository
import de.telnevio.data.di.PlantDevicesRepositoryDefinition
import de.telnevio.data.di.PlantInstallationRepositoryDefinition
import de.telnevio.data.di.PlantLocationRepositoryDefinition
import de.telnevio.data.di.PlantStakeholdersRepositoryDefinition
import de.telnevio.sdk.repository.PlantDevicesRepository
import de.telnevio.sdk.repository.PlantInstallationRepository
import de.telnevio.sdk.repository.PlantLocationRepository
import de.telnevio.sdk.repository.PlantStakeholdersRepository
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.sdk.SMA
import de.telnevio.sdk.SMABackend
import de.telnevio.sdk.repository.CommissioningRepository
import de.telnevio.sdk.repository.PlantsRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The SDK's backend, chosen at the start from the environment that the backend selection stores
 * ("_environment" in Installer_Pref, as LoginActivity writes it: 0 verification, 1 production,
 * 2 mock), and the SDK repositories that the app reads from [SMA] (de.telnevio.data.di's
 * definitions; their module, DataModule's repoModule, waits on the data layer).
 */
internal val sdkBackendModule: Module = module {
    single<SMABackend> {
        val environment = androidContext().getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE)
            .getInt(PREF_ENVIRONMENT, SMABackend.PROD.ordinal)
        val backend = when (environment) {
            SMABackend.VER.ordinal -> SMABackend.VER
            MOCK_ORDINAL -> sdkMockBackend()
            else -> SMABackend.PROD
        }
        SMA.init(androidContext(), backend)
        backend
    }
    // SMA serves the repositories of the backend it was set up with: set it up first.
    single<PlantsRepository> { get<SMABackend>(); PlantsRepositoryDefinition(this, it) }
    single<CommissioningRepository> { get<SMABackend>(); CommissioningRepositoryDefinition(this, it) }
    single<ProductBundlesRepository> { get<SMABackend>(); ProductBundlesRepositoryDefinition(this, it) }
    single<PlantInstallationRepository> { get<SMABackend>(); PlantInstallationRepositoryDefinition(this, it) }
    single<PlantLocationRepository> { get<SMABackend>(); PlantLocationRepositoryDefinition(this, it) }
    single<PlantStakeholdersRepository> { get<SMABackend>(); PlantStakeholdersRepositoryDefinition(this, it) }
    single<PlantDevicesRepository> { get<SMABackend>(); PlantDevicesRepositoryDefinition(this, it) }
    // The plant list's and the energy balance's: the recent and live energy balance, whether a plant is
    // live, its history and its images.
    single<de.telnevio.sdk.repository.EnergyBalanceRepository> { get<SMABackend>(); de.telnevio.data.di.EnergyBalanceRepositoryDefinition(this, it) }
    single<de.telnevio.sdk.repository.LiveEnergyBalanceRepository> { get<SMABackend>(); de.telnevio.data.di.LiveEnergyBalanceRepositoryDefinition(this, it) }
    single<de.telnevio.sdk.repository.LivePlantConfigRepository> { get<SMABackend>(); de.telnevio.data.di.LivePlantConfigRepositoryDefinition(this, it) }
    single<de.telnevio.sdk.repository.HistoryRepository> { get<SMABackend>(); de.telnevio.data.di.HistoryRepositoryDefinition(this, it) }
    single<de.telnevio.sdk.repository.PlantImagesRepository> { get<SMABackend>(); de.telnevio.data.di.PlantImagesRepositoryDefinition(this, it) }
    single<de.telnevio.sdk.repository.ServiceRepository> { get<SMABackend>(); de.telnevio.data.di.ServiceRepositoryDefinition(this, it) }
}

private const val MOCK_ORDINAL = 2

/**
 * The mock backend of LoginActivity's backend picker (a server on the local network at
 * 192.168.0.6); the setting installer.mock.url (system property) puts another address in its place,
 * as it does for the app's own mock backend (de.telnevio.apps.android.api.SMABackend.MOCK).
 */
internal fun sdkMockBackend(): SMABackend.MOCK {
    val base = (System.getProperty("installer.mock.url") ?: "http://192.168.0.6/").let { if (it.endsWith("/")) it else "$it/" }
    val token = "${base}auth/realms/SMA/protocol/openid-connect/token/"
    return SMABackend.MOCK(baseUrl = base, authUrl = token, tokenUrl = token)
}
