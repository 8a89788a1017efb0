/*
 * Fills a Koin module with the service layer: token store, remote service and key provider, a run
 * of API clients, then repositories and sources, URL policy, device availability, session state
 * and reset repository. The mode fixed at construction decides how invoke casts its argument.
 * Every binding is a single except SessionState, a factory, and each is found by its declared type
 * when an instance is built, not by the order of these lines.
 */
package app.di3

import currentuser.CurrentUserRepository
import de.telnevio.apps.android.api.ApiPatterns
import definitions.DeviceApiDefinition
import definitions.HistoryApiDefinition
import device.DeviceAvailability
import app.device.repository.DeviceImageRepository
import device.DeviceInfoRepository
import app.device.repository.DeviceRepositoryPort
import app.file2.FileSource
import provider.KeyProvider
import features.data.ListFetcher
import mapping.listOfEntries
import org.koin.core.module.Module
import plant.DeviceMapperSource
import plant.DeviceRepository
import plant.PlantCacheApi
import plant.PlantCommandApi
import plant.PlantDataSource
import plant.PlantMetadataApi
import plant.PlantSink
import plant.PlantUpdateSource
import app.api4.AvailabilityApi
import app.api4.CurrentUserApi
import app.api4.DeviceApi
import app.api4.DeviceInfoApi
import app.api4.FileDownloadApi
import app.api4.HistoryApi
import app.api4.PlanningApi
import app.api4.PlantConfigApi
import app.api4.PlantDataApi
import app.api4.PlantFlagApi
import app.api4.PlantImageApi
import app.api4.PlantInfoApi
import app.api4.PlantStatusApi
import portalapi.PlantUpdateApi
import app.api4.ProductApi
import app.api4.ProjectApi
import app.api4.StakeholderApi
import app.api4.TemplateApi
import repair.RepairCaseRepository
import app.domain.reset.ResetRepository
import app.feature.source.ResourcesRepository
import service.RemoteService
import sessionstate.SessionState
import app.settings.api.SettingsRepository
import tracking3.TrackingRepository
import app.universe.state2.UniverseStateSource
import urlpolicy.UrlPolicy
import usertoken.UserTokenStore

// Mode 0 fills the given Koin module with the service definitions; any other mode lists the entries of the given map.
class ServiceModule2(val mode: Int) : Function1<Any?, Any?> {

  /**
   * Returns Unit in mode 0 and the entry list otherwise; the argument's expected type depends on
   * mode, so it is declared Any? and cast inside each branch.
   */
  override fun invoke(p1: Any?): Any? {
    // Any mode other than 0, such as 1 or -1, takes the map branch.
    when (this.mode) {
      0 -> {
        // A null argument or a non-Module throws here, before any definition is registered.
        val module: Module = p1 as Module
        // Each single binds its interface type to one definition object, which Koin calls with the
        // scope and parameters when building the instance.
        module.single<UserTokenStore>(definition = UserTokenStoreDefinition())
        module.single<RemoteService>(definition = RemoteServiceDefinition())
        module.single<KeyProvider>(definition = KeyProviderDefinition())
        module.single<CurrentUserApi>(definition = CurrentUserApiDefinition())
        module.single<ListFetcher>(definition = ListFetcherDefinition())
        module.single<TemplateApi>(definition = TemplateApiDefinition())
        module.single<ProjectApi>(definition = ProjectApiDefinition())
        module.single<PlanningApi>(definition = PlanningApiDefinition())
        module.single<PlantFlagApi>(definition = PlantFlagApiDefinition())
        module.single<PlantConfigApi>(definition = PlantConfigApiDefinition())
        module.single<PlantDataApi>(definition = PlantDataApiDefinition())
        module.single<StakeholderApi>(definition = StakeholderApiDefinition())
        module.single<DeviceInfoApi>(definition = DeviceInfoApiDefinition())
        module.single<PlantInfoApi>(definition = PlantInfoApiDefinition())
        module.single<PlantStatusApi>(definition = PlantStatusApiDefinition())
        module.single<PlantImageApi>(definition = PlantImageApiDefinition())
        module.single<HistoryApi>(definition = HistoryApiDefinition())
        module.single<DeviceApi>(definition = DeviceApiDefinition())
        module.single<PlantUpdateApi>(definition = PlantUpdateApiDefinition())
        module.single<FileDownloadApi>(definition = FileDownloadApiDefinition())
        module.single<ProductApi>(definition = ProductApiDefinition())
        module.single<AvailabilityApi>(definition = AvailabilityApiDefinition())
        module.single<PlantCacheApi>(definition = PlantCacheApiDefinition())
        module.single<DeviceMapperSource>(definition = DeviceMapperSourceDefinition())
        module.single<PlantMetadataApi>(definition = PlantMetadataApiDefinition())
        // PlantCommandApiDefinition is the only definition here constructed with an argument, 0.
        module.single<PlantCommandApi>(definition = PlantCommandApiDefinition(0))
        // From here on come repositories and sources; since each is found by its declared type
        // when built, moving these lines does not change what they receive.
        module.single<DeviceRepository>(definition = DeviceRepositoryDefinition())
        module.single<PlantDataSource>(definition = PlantDataSourceDefinition())
        module.single<PlantUpdateSource>(definition = PlantUpdateSourceDefinition())
        module.single<PlantSink>(definition = PlantSinkDefinition())
        module.single<SettingsRepository>(definition = SettingsRepositoryDefinition())
        module.single<ResourcesRepository>(definition = ResourcesRepositoryDefinition())
        module.single<RepairCaseRepository>(definition = RepairCaseRepositoryDefinition())
        module.single<CurrentUserRepository>(definition = CurrentUserRepositoryDefinition())
        module.single<TrackingRepository>(definition = TrackingRepositoryDefinition())
        module.single<FileSource>(definition = FileSourceDefinition())
        module.single<DeviceRepositoryPort>(definition = DeviceRepositoryPortDefinition())
        module.single<UniverseStateSource>(definition = UniverseStateSourceDefinition())
        module.single<DeviceImageRepository>(definition = DeviceImageRepositoryDefinition())
        module.single<DeviceInfoRepository>(definition = DeviceInfoRepositoryDefinition())
        // The API patterns are read twice before the URL policy is registered.
        ApiPatterns.patterns
        // Both values are discarded, so these reads matter only through what the getter or the
        // first initialization of ApiPatterns does.
        ApiPatterns.patterns
        module.single<UrlPolicy>(definition = UrlPolicyDefinition())
        module.single<DeviceAvailability>(definition = DeviceAvailabilityDefinition())
        // SessionState is the only factory: each lookup builds a new instance, while the singles
        // above and below are built once per Koin container.
        module.factory<SessionState>(definition = SessionStateDefinition())
        module.single<ResetRepository>(definition = ResetRepositoryDefinition())
        // Unit matches what a Koin module declaration returns.
        return Unit
      }
      else -> {
        // A non-Map argument throws here; an empty map gives an empty entry set to listOfEntries.
        val map: Map<*, *> = p1 as Map<*, *>
        return listOfEntries(map.entries)
      }
    }
  }
}
