/*
 * Holds process-wide network state and builds the HTTP clients that use it. The singleton keeps
 * the selected backend, the tokens, a token store and a set of URL patterns. It also exposes many
 * services, each created once on first access from a provider object. createRetrofit assembles an
 * OkHttp client with the header and preferences interceptors, optional auth handling, a 40-second
 * call timeout and an optional cache. It then wraps that client in Retrofit with a base URL
 * derived from the backend at call time, so clients built before a backend change keep their old
 * base URL.
 */
package de.telnevio.apps.android.api

import app.api.provider.ConfigurationProvider
import app.api.provider.ServiceWrapperFactory
import app.api.provider.SettingsProvider
import app.api.provider.TokenRepositoryProvider
import app.api.provider.PlanningServiceProvider
import app.api.provider.ChartRepositoryProvider
import app.api.provider.ServiceRepositoryProvider
import app.api.provider.PlantDeviceRepositoryFactory
import app.api.provider.StatusServiceProvider
import app.api.provider.DashboardRepositoryProvider
import app.api.provider.OverviewRepositoryProvider
import app.api.provider.HistoryRepositoryProvider
import app.api.provider.DeviceRepositoryProvider
import app.api.provider.ReportRepositoryProvider
import app.api.provider.PlanningApiProvider
import app.api.provider.ProfileRepositoryProvider
import app.api.provider.NotificationRepositoryProvider
import app.api.provider.StatusDataSourceProvider
import app.api.provider.PlanningLocalProvider
import app.api.provider.ForecastRepositoryProvider
import app.api.provider.ResourcesServiceProvider
import app.api.provider.PelriDorDataSourceProvider
import app.api.provider.GridRepositoryProvider
import app.api.provider.AuthApiDatasourceFactory
import app.api.provider.FeatureRepositoryProvider
import app.api.provider.RootServiceProvider
import app.api.provider.TokenAuthenticatorFactory
import app.api.provider.FeaturesDataSourceProvider
import app.api.provider.AdsServiceProvider
import app.api.provider.ReportDataSourceProvider
import app.api.provider.AuthInterceptorFactory
import app.api.provider.ChartDataSourceProvider
import app.api.provider.PrivateTariffServiceProvider
import app.api.provider.StatusApiProvider
import app.api.provider.SubscriptionApiProvider
import app.api.provider.TariffRepositoryProvider
import app.api.provider.MonitoringServiceFactory
import app.api.provider.BatteryRepositoryProvider
import app.api.provider.LiveServiceFactory
import app.api.provider.ProviderSwitch
import app.api.provider.ApiVersionProvider
import app.api.provider.ConsumerSettingsProvider
import app.api.provider.LoginApiProvider
import app.api.provider.ProductInfoProvider
import app.api.provider.InverterRepositoryProvider
import app.api.provider.PlantRepositoryProvider
import app.api.provider.ApiEndpointProvider
import app.api.provider.ProductApiProvider
import app.api.provider.ForecastOrCommissioningProvider
import app.api.provider.CoreServiceProvider
import app.api.provider.MonitoringDataProvider
import app.api.provider.MonitoringApiProvider
import app.api.provider.DeviceDataProvider
import app.api.provider.SettingsStoreFactory
import app.api.provider.LiveApiProvider
import app.api.provider.ResourcesApiProvider
import app.api.provider.LiveDatasourceFactory
import app.api.provider.CombinedServiceProvider
import app.api.provider.CommissioningApiProvider
import app.api.provider.UsersDataProvider
import app.api.provider.SmarthomeApiProvider
import app.api.provider.TimeSeriesProvider
import app.api.provider.PlanningServiceFactory
import app.api.provider.DataSourceProvider
import app.api.provider.UsersApiProvider
import app.api.provider.MonitoringOrUnitFactory
import app.api.provider.StateOrViewModelProvider
import app.api.provider.DeviceInfoProvider
import app.api.provider.LoginApiProvider2
import app.api.provider.MonitoringServiceProvider
import E8.DonutProvider
import app.donut.UserAuthFactory
import app.connection.ApiPatternsProvider
import app.connection.ApiSettingsProvider
import Mh.AppDatabase
import app.interceptor.RedactingInterceptor
import auth4.SharedPrefsTokenStore
import com.google.gson.GsonBuilder
import de.telnevio.apps.android.api.data.network.authenticator.TokenAuthenticator
import de.telnevio.apps.android.api.data.network.interceptor.AuthInterceptor
import de.telnevio.apps.android.api.data.network.interceptor.HeaderInterceptor
import de.telnevio.sdk.rest.MonitoringApiService
import okhttp3.OkHttpClient as RetrofitClient
import retrofit2.Retrofit as RetrofitBuilder
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

object ApiClient {
	/**
	 * Regular expressions over request URLs. Each begins with .* so any scheme and host prefix is
	 * accepted. The users pattern needs a literal dot after users, while the current and token
	 * patterns match the word anywhere. In the last two, .[^/]* makes the plant segment at least
	 * one character long, so /v1/plants/42/location qualifies and /v1/plants//location does not.
	 */
	val SENSITIVE_PATTERNS = listOf(
		Pattern.compile(".*users\\..*"),
		Pattern.compile(".*current.*"),
		Pattern.compile(".*token.*"),
		Pattern.compile(".*monitoring\\..*/v1/plants/.[^/]*/stakeholders"),
		Pattern.compile(".*monitoring\\..*/v1/plants/.[^/]*/location"),
	)

	/**
	 * Starts as null, so readers must allow for null until a store is assigned.
	 */
	var tokenStore: SharedPrefsTokenStore? = null
	/**
	 * Defaults to PROD and is read afresh by each createRetrofit call. With PROD and service
	 * monitoring, the base URL is the https scheme, then monitoring., then the host and a trailing
	 * slash. VER puts ver- in front of the service name.
	 */
	var backend: SMABackend = SMABackend.PROD

	/**
	 * Both tokens start as null, meaning none is held yet.
	 */
	var accessToken: String? = null
	var refreshToken: String? = null

	/**
	 * Created once, on first read, through the factory; Kotlin's default lazy mode synchronizes
	 * that first read. createRetrofit reads it only when addAuth is true.
	 */
	val authenticator: TokenAuthenticator by lazy(TokenAuthenticatorFactory())

	val authInterceptor: AuthInterceptor by lazy(AuthInterceptorFactory())

	/**
	 * Despite its name, this holds an interceptor. createRetrofit adds it to every client, so
	 * building the first client forces its creation.
	 */
	val preferences: RedactingInterceptor by lazy(SettingsStoreFactory())

	val userService by lazy(LoginApiProvider2())

	val plantService by lazy(StatusServiceProvider())

	val deviceService by lazy(ResourcesServiceProvider())

	/**
	 * Like the members around it, this is built once on first access from its provider, and the
	 * numeric argument is passed to the provider as it stands.
	 */
	val energyService by lazy(ProviderSwitch(0))

	val localCache: MonitoringApiService by lazy(MonitoringApiProvider())

	val settingsService by lazy(LiveApiProvider())

	val stakeholderService by lazy(ResourcesApiProvider())

	val tokenService by lazy(ForecastOrCommissioningProvider(0))

	val sessionService by lazy(UsersApiProvider())

	val reportService by lazy(PlanningServiceProvider())

	val exportService by lazy(PlanningApiProvider())

	val importService by lazy(RootServiceProvider())

	val syncService by lazy(ProductApiProvider())

	val profileService by lazy(CommissioningApiProvider())

	val monitoringService by lazy(SmarthomeApiProvider())

	val configService by lazy(PlanningServiceFactory())

	val firmwareService by lazy(AdsServiceProvider())

	val diagnosticsService by lazy(PrivateTariffServiceProvider())

	val alarmService by lazy(SubscriptionApiProvider())

	val eventService by lazy(MonitoringServiceFactory())

	val historyService by lazy(LiveServiceFactory())

	val forecastService by lazy(ApiVersionProvider())

	val tariffService by lazy(LoginApiProvider())

	val consumptionService by lazy(ProductInfoProvider())

	val productionService by lazy(ApiEndpointProvider())

	val storageService by lazy(MonitoringDataProvider())

	val gridService by lazy(DeviceDataProvider())

	val smartHomeService by lazy(LiveDatasourceFactory())

	val chargingService by lazy(CombinedServiceProvider())

	val vehicleService by lazy(UsersDataProvider())

	val supportService by lazy(TimeSeriesProvider())

	val feedbackService by lazy(ApiPatternsProvider(1))

	val apiSettings by lazy(ApiSettingsProvider(1))

	val onboardingService by lazy(DataSourceProvider())

	val pairingService by lazy(MonitoringOrUnitFactory(0))

	val registrationService by lazy(StateOrViewModelProvider(0))

	val passwordService by lazy(DeviceInfoProvider())

	val mfaService by lazy(MonitoringServiceProvider())

	val consentService by lazy(ConfigurationProvider())

	val pushService by lazy(DonutProvider(1))

	val ratingService by lazy(ServiceWrapperFactory())

	val logService by lazy(SettingsProvider())

	val maintenanceService by lazy(TokenRepositoryProvider())

	val roleService by lazy(ChartRepositoryProvider())

	val permissionService by lazy(ServiceRepositoryProvider())

	val siteService by lazy(UserAuthFactory(1))

	val zoneService by lazy(PlantDeviceRepositoryFactory())

	val scheduleService by lazy(DashboardRepositoryProvider())

	val telemetryService by lazy(OverviewRepositoryProvider())

	val apiKeyService by lazy(HistoryRepositoryProvider())

	val webhookService by lazy(DeviceRepositoryProvider())

	val archiveService by lazy(ReportRepositoryProvider())

	val proxyService by lazy(ProfileRepositoryProvider())

	val certificateService by lazy(NotificationRepositoryProvider())

	val localeService by lazy(StatusDataSourceProvider())

	val themeService by lazy(PlanningLocalProvider())

	val deviceInfoService by lazy(ForecastRepositoryProvider())

	val appInfoService by lazy(PelriDorDataSourceProvider())

	val updateService by lazy(GridRepositoryProvider())

	val releaseService by lazy(AuthApiDatasourceFactory())

	val announcementService by lazy(FeatureRepositoryProvider())

	val rolesService by lazy(FeaturesDataSourceProvider())

	val weatherService by lazy(ReportDataSourceProvider())

	val notificationService by lazy(ChartDataSourceProvider())

	val batteryService by lazy(StatusApiProvider())

	val meterService by lazy(TariffRepositoryProvider())

	val inverterService by lazy(BatteryRepositoryProvider())

	val smartMeterService by lazy(ConsumerSettingsProvider())

	val gatewayService by lazy(InverterRepositoryProvider())

	val hubService by lazy(PlantRepositoryProvider())

	/**
	 * As with every lazy member above, nothing is created until this is first read.
	 */
	val archiveStore by lazy(CoreServiceProvider())

	/**
	 * Must be assigned before it is read; reading a lateinit property earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var cacheDir: File

	/**
	 * Same rule as cacheDir: assign it before the first read.
	 */
	lateinit var appDatabase: AppDatabase

	/**
	 * Builds a client for the given service on the current backend.
	 * With [addAuth] the auth interceptor and the token authenticator are attached.
	 */
	fun createRetrofit(
		cacheFile: File?,
		baseUrl: String,
		addAuth: Boolean
	): RetrofitBuilder {

		// Uses default Gson settings, with no custom adapters or naming policy registered.
		val gson = GsonBuilder()
			.create()

		// RetrofitClient is an alias for OkHttpClient, so this configures an OkHttp builder.
		val clientBuilder = RetrofitClient.Builder().apply {
			// OkHttp runs application interceptors in the order they are added, so the auth
			// interceptor runs before the header and preferences interceptors.
			if (addAuth) {
				addInterceptor(authInterceptor)
				// The qualifier makes the argument the singleton's authenticator rather than
				// anything on the builder with that name. OkHttp consults it when a response asks
				// for credentials, such as a 401.
				authenticator(this@ApiClient.authenticator)
			}
			// Added to every client, with or without auth.
			addInterceptor(HeaderInterceptor())
			addInterceptor(preferences)
			// Caps the whole call, from connecting to reading the body, at 40 seconds.
			callTimeout(40L, TimeUnit.SECONDS)
			// When cacheFile is null, no cache is set on the builder.
			cacheFile?.let { this.cache = okhttp3.b_2(it) }
		}

		// Built from the configured builder, so every setting above must be applied before this
		// line.
		val client = RetrofitClient(clientBuilder)

		val retrofitConfig = RetrofitBuilder.Builder().apply {
			addConverterFactory(GsonConverterFactory.create(gson))
			// Here baseUrl is a service name, not a URL. Passing false puts the host, not the
			// domain, after the service name. Retrofit needs a base URL ending in a slash, which
			// buildUrl always appends.
			baseUrl(backend.buildUrl(baseUrl, false))
			client(client)
		}
		// Each call returns a new Retrofit instance; nothing here is cached.
		return retrofitConfig.build()
	}

}
