/*
 * Universe holds process-wide singletons, each wrapped in a Kotlin Lazy so it is built only on the
 * first read of its value and then reused. The item store and connection holder come from Koin, so
 * Koin must be started before either is first read. The rest are built directly with no-argument
 * constructors. The backend client and the Retrofit client both get their connection settings by
 * collecting the first value from the item store's flow, so each of those checks reads the
 * settings again. The three getters unwrap the lazies that callers outside the module use most.
 */
package de.telnevio.apps.android.universe

import client.ApiClient
import client.ApiConfig
import app.universe.factory.AfciRepositoryFactory
import app.universe.factory.AssistantWelcomePageDataSourceFactory
import app.universe.factory.AuthDataSourceFactory
import app.universe.factory.AuthRepositoryFactory
import app.universe.factory.TalviDorRepositoryFactory
import app.universe.factory.BatteryRepositoryFactory
import app.universe.factory.CacheFactory
import app.universe.factory.ClockFactory
import app.universe.factory.ConfigFactory
import app.universe.factory.ConnectionHolder
import app.universe.factory.DeviceInfoRepositoryFactory
import app.universe.factory.DeviceManagementV2RepositoryFactory
import app.universe.factory.WelbeDexRepositoryFactory
import app.universe.factory.EnergyMeterRepositoryFactory
import app.universe.factory.EthernetV2RepositoryFactory
import app.universe.factory.FirmwareUpdateDataSourceFactory
import app.universe.factory.GmsGarvaVoV2RepositoryFactory
import app.universe.factory.GmsGarvaVoV3RepositoryFactory
import app.universe.factory.GmsActivePowerPercentFactory
import app.universe.factory.GmsActivePowerWattsFactory
import app.universe.factory.GmsCoreRepositoryFactory
import app.universe.factory.GmsReactivePowerMetaV2RepositoryFactory
import app.universe.factory.PrisaTixRuleRepositoryFactory
import app.universe.factory.GridSettingRepositoryFactory
import app.universe.factory.HistoryFactory
import app.universe.factory.IndexedFactory
import factory.InverterServiceFactory
import app.universe.factory.ItemStore
import app.universe.factory.LocalAdminV2RepositoryFactory
import app.universe.factory.LocalAdminV3RepositoryFactory
import app.universe.factory.LocalDeviceRepositoryFactory
import app.universe.factory.LoggerFactory
import factory.MeasurementServiceFactory
import factory.NetworkServiceFactory
import app.universe.factory.OperatorFactory
import factory.ParameterServiceFactory
import app.universe.factory.PlantsDataSourceFactory
import app.universe.factory.PowerFactorAbsQModeServiceFactory
import app.universe.factory.PowerFactorConstantModeServiceFactory
import app.universe.factory.PowerSelectRepositoryFactory
import app.universe.factory.ProviderFactory
import app.universe.factory.NorroRenRepositoryFactory
import app.universe.factory.RouteFactory
import app.universe.factory.ScheduleFactory
import app.universe.factory.Sd2pServerFactory
import app.universe.factory.SelfTestRepositoryFactory
import app.universe.factory.ServiceFactory
import app.universe.factory.SettingsFactory
import app.universe.factory.SmartMeterFactory
import app.universe.factory.SupportedFeatureRepositoryFactory
import app.universe.factory.SystemFirmwareUpdateRepositoryFactory
import app.universe.factory.SystemPortalAccessFactory
import app.universe.factory.SystemStatusDataSourceFactory
import app.universe.factory.SystemStatusRepositoryFactory
import app.universe.factory.SystemUpdateRepositoryFactory
import app.universe.factory.TimeV2RepositoryFactory
import factory.UserServiceFactory
import app.universe.factory.ValueFactory
import app.universe.factory.WelcomePageRepositoryFactory
import app.universe.factory.WidgetDataSourceFactory
import app.universe.factory.WifiRepositoryFactory
import app.universe.factory.WifiStatusFactory
import factory.YieldServiceFactory
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinComponent
import universe.RetrofitClient

/**
 * Gateway to provide synchronous access to the [Universe] instances.
 */
object Universe : KoinComponent {

    /**
     * The lambda is typed as ApiClient so callers only see the interface. Its
     * UniverseConnectivityClient reads Universe.itemStore through runBlocking on every
     * isConnectedToInverter call, then probes the host and port with a 1000 timeout on
     * Dispatchers.IO. Calling that method therefore blocks the caller's thread, and it resolves
     * the item store from Koin on first use.
     */
    internal val backendProvider = lazy<ApiClient> { UniverseConnectivityClient() }
    /**
     * SYNCHRONIZED is also the default lazy mode, so concurrent first readers still get a single
     * Koin lookup. getKoin() uses the global Koin context, so the first read fails if Koin has not
     * been started yet.
     */
    internal val itemStore = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<ItemStore>() }
    /**
     * This has the same Koin precondition as itemStore. It is resolved only when something reads
     * connectionHolder.value, and nothing in this object reads it.
     */
    internal val connectionHolder =
        lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<ConnectionHolder>() }
    /**
     * getNetworkClient returns this config, built once on first call.
     */
    internal val clientProvider = lazy { ApiConfig() }
    /**
     * From here to the end of the block, each factory is kept as an internal Lazy rather than a
     * value. Code in the module reads .value when it needs the factory, so unused factories are
     * never built, and every reader gets the same instance. Each one is built without arguments
     * and does not depend on the others here, so the order in which they are first read does not
     * matter.
     */
    internal val parameterServiceFactory = lazy { ParameterServiceFactory() }
    internal val configFactory = lazy { ConfigFactory() }
    internal val operatorFactory = lazy { OperatorFactory() }
    internal val settingsFactory = lazy { SettingsFactory() }
    internal val scheduleFactory = lazy { ScheduleFactory() }
    internal val cacheFactory = lazy { CacheFactory() }
    internal val routeFactory = lazy { RouteFactory() }
    internal val valueFactory = lazy { ValueFactory() }
    internal val measurementServiceFactory = lazy { MeasurementServiceFactory() }
    internal val loggerFactory = lazy { LoggerFactory() }
    internal val indexedFactory = lazy { IndexedFactory() }
    internal val historyFactory = lazy { HistoryFactory() }
    internal val networkServiceFactory = lazy { NetworkServiceFactory() }
    internal val yieldServiceFactory = lazy { YieldServiceFactory() }
    internal val inverterServiceFactory = lazy { InverterServiceFactory() }
    internal val userServiceFactory = lazy { UserServiceFactory() }
    internal val clockFactory = lazy { ClockFactory() }
    internal val serviceFactory = lazy { ServiceFactory() }
    internal val providerFactory = lazy { ProviderFactory() }
    internal val authDataSourceFactory = lazy { AuthDataSourceFactory() }
    internal val widgetDataSourceFactory = lazy { WidgetDataSourceFactory() }
    internal val plantsDataSourceFactory = lazy { PlantsDataSourceFactory() }
    internal val assistantWelcomePageDataSourceFactory = lazy { AssistantWelcomePageDataSourceFactory() }
    internal val firmwareUpdateDataSourceFactory = lazy { FirmwareUpdateDataSourceFactory() }
    internal val systemStatusDataSourceFactory = lazy { SystemStatusDataSourceFactory() }
    internal val authRepositoryFactory = lazy { AuthRepositoryFactory() }
    internal val prisaTixRuleRepositoryFactory = lazy { PrisaTixRuleRepositoryFactory() }
    internal val gridSettingRepositoryFactory = lazy { GridSettingRepositoryFactory() }
    /**
     * The V2 and V3 factories are separate lazies, so each is built independently, and reading one
     * never builds the other.
     */
    internal val gmsGarvaVoV2RepositoryFactory = lazy { GmsGarvaVoV2RepositoryFactory() }
    internal val gmsGarvaVoV3RepositoryFactory = lazy { GmsGarvaVoV3RepositoryFactory() }
    internal val gmsReactivePowerMetaV2RepositoryFactory = lazy { GmsReactivePowerMetaV2RepositoryFactory() }
    internal val powerFactorConstantModeServiceFactory = lazy { PowerFactorConstantModeServiceFactory() }
    internal val powerFactorAbsQModeServiceFactory = lazy { PowerFactorAbsQModeServiceFactory() }
    internal val localAdminV2RepositoryFactory = lazy { LocalAdminV2RepositoryFactory() }
    internal val localAdminV3RepositoryFactory = lazy { LocalAdminV3RepositoryFactory() }
    internal val ethernetV2RepositoryFactory = lazy { EthernetV2RepositoryFactory() }
    internal val deviceManagementV2RepositoryFactory = lazy { DeviceManagementV2RepositoryFactory() }
    internal val deviceInfoRepositoryFactory = lazy { DeviceInfoRepositoryFactory() }
    internal val wifiStatusFactory = lazy { WifiStatusFactory() }
    internal val timeV2RepositoryFactory = lazy { TimeV2RepositoryFactory() }
    internal val energyMeterRepositoryFactory = lazy { EnergyMeterRepositoryFactory() }
    internal val localDeviceRepositoryFactory = lazy { LocalDeviceRepositoryFactory() }
    internal val batteryRepositoryFactory = lazy { BatteryRepositoryFactory() }
    internal val wifiRepositoryFactory = lazy { WifiRepositoryFactory() }
    internal val norroRenRepositoryFactory = lazy { NorroRenRepositoryFactory() }
    internal val talviDorRepositoryFactory = lazy { TalviDorRepositoryFactory() }
    internal val afciRepositoryFactory = lazy { AfciRepositoryFactory() }
    internal val systemPortalAccessFactory = lazy { SystemPortalAccessFactory() }
    internal val systemUpdateRepositoryFactory = lazy { SystemUpdateRepositoryFactory() }
    internal val powerSelectRepositoryFactory = lazy { PowerSelectRepositoryFactory() }
    internal val supportedFeatureRepositoryFactory = lazy { SupportedFeatureRepositoryFactory() }
    internal val welbeDexRepositoryFactory = lazy { WelbeDexRepositoryFactory() }
    internal val smartMeterFactory = lazy { SmartMeterFactory() }
    internal val welcomePageRepositoryFactory = lazy { WelcomePageRepositoryFactory() }
    internal val systemFirmwareUpdateRepositoryFactory = lazy { SystemFirmwareUpdateRepositoryFactory() }
    internal val selfTestRepositoryFactory = lazy { SelfTestRepositoryFactory() }
    internal val sd2pServerFactory = lazy { Sd2pServerFactory() }
    internal val systemStatusRepositoryFactory = lazy { SystemStatusRepositoryFactory() }
    internal val gmsCoreRepositoryFactory = lazy { GmsCoreRepositoryFactory() }
    internal val gmsActivePowerWattsFactory = lazy { GmsActivePowerWattsFactory() }
    internal val gmsActivePowerPercentFactory = lazy { GmsActivePowerPercentFactory() }

    // The client reads the current connection settings of the device on demand.
    val retrofitClient = lazy {
        // The lambda captures the itemStore Lazy itself, not its value. Building the Retrofit
        // client therefore does not touch Koin. The Koin lookup happens only the first time the
        // client runs the lambda.
        RetrofitClient {
            // get() returns a flow. first() suspends until the flow emits, returns that value and
            // cancels the collection. If the flow completes without emitting, first() throws
            // NoSuchElementException, and that failure reaches whoever asked the client for
            // settings.
            itemStore.value.get().first()
        }
    }

    /**
     * The first call builds UniverseConnectivityClient, and later calls return the same instance.
     * Calls on it can block, as described at backendProvider.
     */
    fun getBackend(): ApiClient = backendProvider.value
    fun getNetworkClient(): ApiConfig = clientProvider.value
    /**
     * This returns the Retrofit client, not the item store. The first call builds it, but it does
     * not read any settings yet.
     */
    fun getStore(): RetrofitClient = retrofitClient.value
}
