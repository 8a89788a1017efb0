package app.di2

import de.telnevio.data.di.CommissioningRepositoryDefinition
import de.telnevio.data.di.PlantsRepositoryDefinition
import de.telnevio.sdk.SMABackend
import de.telnevio.sdk.repository.CommissioningRepository
import de.telnevio.sdk.repository.PlantsRepository
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The SDK repositories that the app reads from SMA (de.telnevio.data.di's definitions; their
 * module, DataModule's repoModule, waits on the data layer). The SDK's backend (SMABackend from
 * the stored environment, the mock one's address from installer.mock.url) and SMA.init are
 * ServiceSdkModule's.
 */
internal val sdkBackendModule: Module = module {
    // SMA serves the repositories of the backend it was set up with: resolving the backend sets it up.
    single<PlantsRepository> { get<SMABackend>(); PlantsRepositoryDefinition(this, it) }
    single<CommissioningRepository> { get<SMABackend>(); CommissioningRepositoryDefinition(this, it) }
}
