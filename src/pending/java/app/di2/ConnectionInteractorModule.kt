/*
 * Dispatches on kind between two unrelated jobs. With kind 0 it is a Koin definition body: it
 * resolves thirty-two unqualified dependencies from the scope, one after another, and hands them
 * positionally to the domain ConnectionInteractor, returning a new instance per call. Any other
 * kind treats the arguments as an Int and an EnrichedReactivePowerMode and returns ConfigCodec's
 * encoding of the mode's reactivePowerControlMode. The caller chooses the job only through the
 * constructor argument, so a wrong kind ends in ClassCastException at the first cast.
 */
package app.di2

import backup.BackupRepository
import devices.DeviceListRepository
import device.DeviceRepository
import energymeter.EnergyMeterRepository
import gmscore.GmsCoreRepository
import liststore.DeviceListStore
import fallback.ActivePowerFallbackRepository
import afci.AfciRepository
import events.EventSource
import app.admin.LocalAdminRepository
import app.auth.repository.AuthRepository
import app.device.repository.ClusterTypeRepository
import app.device.repository.ConnectionRegistry
import app.device.repository.CoreRepository
import app.device.repository.DeviceListSource
import app.device.repository.DeviceSource
import app.device.repository.PasswordActions
import app.device.repository.PasswordRepository
import app.device.repository.PlantInfoRepository
import app.device.repository.RepositoryWrapper
import app.domain.reset.ResetRepository
import app.featurerepository.FeatureRepository
import app.gridsetting.GridSettingRepository
import app.holder.ConfigHolderA
import app.powerselect.repository.PowerSelectRepository
import app.rules.RuleSetRepository
import app.settings.SettingsLoader
import activepower.ActivePowerMode
import ethernet.EthernetRepository
import network.NetworkSource
import eldetor.EldeTorRepository
import norroren.repository.NorroRenRepository
import reactivepower.mode.ConfigCodec
import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerMode
import de.telnevio.domain.device_installation_universe.interactor.connection.ConnectionInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Fixed at construction; 0 selects the Koin definition branch, and every other value selects the
 * encoding branch.
 */
class ConnectionInteractorModule(
   val kind: Int
) : Function2<Any?, Any?, Any?> {
   /**
    * Returns Any? because the two branches produce unrelated types: a ConnectionInteractor or an
    * encoded mode.
    */
   override fun invoke(p0: Any?, p1: Any?): Any? {
      when (kind) {
      0 -> {
      // These casts throw ClassCastException when the caller passes anything but a Scope and a
      // ParametersHolder, before any lookup runs.
      p0 as Scope
      p1 as ParametersHolder
        // Lookups run top to bottom with the default qualifier; if one of them throws, the
        // remaining ones are skipped and no ConnectionInteractor is created.
        val configHolderA = p0.get<ConfigHolderA>(ConfigHolderA::class, null)
        val authRepository = p0.get<AuthRepository>(AuthRepository::class, null)
        val backupRepository = p0.get<BackupRepository>(BackupRepository::class, null)
        val ruleSetRepository = p0.get<RuleSetRepository>(RuleSetRepository::class, null)
        val gridSettingRepository = p0.get<GridSettingRepository>(GridSettingRepository::class, null)
        val featureRepository = p0.get<FeatureRepository>(FeatureRepository::class, null)
        val ethernetRepository = p0.get<EthernetRepository>(EthernetRepository::class, null)
        val deviceListRepository = p0.get<DeviceListRepository>(DeviceListRepository::class, null)
        val settingsLoader = p0.get<SettingsLoader>(SettingsLoader::class, null)
        val powerSelectRepository = p0.get<PowerSelectRepository>(PowerSelectRepository::class, null)
        val norroRenRepository = p0.get<NorroRenRepository>(NorroRenRepository::class, null)
        val afciRepository = p0.get<AfciRepository>(AfciRepository::class, null)
        val energyMeterRepository = p0.get<EnergyMeterRepository>(EnergyMeterRepository::class, null)
        val deviceRepository = p0.get<DeviceRepository>(DeviceRepository::class, null)
        val eventSource = p0.get<EventSource>(EventSource::class, null)
        // CoreRepository is the same type that MeasurementFactory and ConnectionUseCaseFactory
        // resolve; whether they share one instance depends on how it is registered in Koin, not on
        // this code.
        val coreRepository = p0.get<CoreRepository>(CoreRepository::class, null)
        val plantInfoRepository = p0.get<PlantInfoRepository>(PlantInfoRepository::class, null)
        val repository = p0.get<RepositoryWrapper>(RepositoryWrapper::class, null)
        val deviceListSource = p0.get<DeviceListSource>(DeviceListSource::class, null)
        val deviceSource = p0.get<DeviceSource>(DeviceSource::class, null)
        val passwordActions = p0.get<PasswordActions>(PasswordActions::class, null)
        val clusterTypeRepository = p0.get<ClusterTypeRepository>(ClusterTypeRepository::class, null)
        val passwordRepository = p0.get<PasswordRepository>(PasswordRepository::class, null)
        val connectionRegistry = p0.get<ConnectionRegistry>(ConnectionRegistry::class, null)
        val resetRepository = p0.get<ResetRepository>(ResetRepository::class, null)
        val localAdminRepository = p0.get<LocalAdminRepository>(LocalAdminRepository::class, null)
        val activePowerMode = p0.get<ActivePowerMode>(ActivePowerMode::class, null)
        val gmsCoreRepository = p0.get<GmsCoreRepository>(GmsCoreRepository::class, null)
        val deviceListStore = p0.get<DeviceListStore>(DeviceListStore::class, null)
        val eldeTorRepository = p0.get<EldeTorRepository>(EldeTorRepository::class, null)
        val garvaVoRepository = p0.get<ActivePowerFallbackRepository>(ActivePowerFallbackRepository::class, null)
        val networkSource = p0.get<NetworkSource>(NetworkSource::class, null)
        // Arguments are positional, so their order here must follow ConnectionInteractor's
        // constructor parameter list; the trailing comma is allowed by Kotlin and changes nothing.
        return ConnectionInteractor(
            configHolderA,
            authRepository,
            backupRepository,
            ruleSetRepository,
            gridSettingRepository,
            featureRepository,
            ethernetRepository,
            deviceListRepository,
            settingsLoader,
            powerSelectRepository,
            norroRenRepository,
            afciRepository,
            energyMeterRepository,
            deviceRepository,
            eventSource,
            coreRepository,
            plantInfoRepository,
            repository,
            deviceListSource,
            deviceSource,
            passwordActions,
            clusterTypeRepository,
            passwordRepository,
            connectionRegistry,
            resetRepository,
            localAdminRepository,
            activePowerMode,
            gmsCoreRepository,
            deviceListStore,
            eldeTorRepository,
            garvaVoRepository,
            networkSource,
        )
      }
      else -> {
      // Example: invoke(2, mode) on an instance with kind 1 casts 2 to Int and mode to
      // EnrichedReactivePowerMode, then returns ConfigCodec.encode(mode.reactivePowerControlMode);
      // a non-Int first argument throws before encoding.
      p0 as Int
       p1 as EnrichedReactivePowerMode
        return ConfigCodec.encode(p1.reactivePowerControlMode)
      }
   }
   }
}
