/*
 * Wires the data layer into Koin: repoModule maps repository and service interfaces to their
 * implementations, dbModule registers the database and DAO singletons, and prefModule supplies the
 * SharedPreferences file for the local session. Every argument written as get() is resolved by
 * Koin from the parameter's declared type when the definition is first requested, so definitions
 * may sit in any order, but each requested type must be provided by some loaded module. Bindings
 * declared with single are built once per Koin container and shared, while the two factory
 * bindings produce a fresh instance per request. provideConnectivity and isNetworkAvailable build
 * a Connectivity object that answers online checks by asking the system ConnectivityManager on
 * each call. Every androidContext() call needs startKoin to have been given an Android context.
 */
package de.telnevio.data.di

import de.telnevio.domain.current_user.repository.InstallerCurrentUserRepo
import de.telnevio.domain.customer.repository.ConsumptionDataRepository
import de.telnevio.domain.customer.repository.CustomerContactRepository
import de.telnevio.domain.customer.repository.CustomerImagesRepository
import de.telnevio.domain.customer.repository.CustomerPlantLocationRepository
import de.telnevio.domain.customer.repository.CustomerRooftopRepository
import de.telnevio.domain.customer.repository.CustomerTemplateRepository
import de.telnevio.domain.customer.repository.PlanningProjectRepository
import de.telnevio.domain.customer.repository.ProfitabilityRepository
import de.telnevio.domain.plant_registration.repository.PlantContactsRepository
import de.telnevio.domain.plant_registration.repository.PlantProductDevicesRepository
import de.telnevio.domain.resources.repository.ResourcesRepository
import de.telnevio.domain.savecredential.repository.UsernameRepository
import de.telnevio.domain.sensor.repository.OrientationSensor
import de.telnevio.domain.service.repository.ProductsRepository
import de.telnevio.domain.service.repository.ServiceDocumentation
import de.telnevio.sdk.Logout
import de.telnevio.sdk.connectivity.LocalSession
import de.telnevio.sdk.repository.CommissioningRepository
import de.telnevio.sdk.repository.CurrentUserRepository
import de.telnevio.sdk.repository.DocumentsRepository
import de.telnevio.sdk.repository.EnergyBalanceRepository
import de.telnevio.sdk.repository.FeaturesRepository
import de.telnevio.sdk.repository.HistoryRepository
import de.telnevio.sdk.repository.LiveEnergyBalanceRepository
import de.telnevio.sdk.repository.LivePlantConfigRepository
import de.telnevio.sdk.repository.LoginRepository
import de.telnevio.sdk.repository.PlanningRepository
import de.telnevio.sdk.repository.PlantDevicesRepository
import de.telnevio.sdk.repository.PlantImagesRepository
import de.telnevio.sdk.repository.PlantInstallationRepository
import de.telnevio.sdk.repository.PlantLocationRepository
import de.telnevio.sdk.repository.GarreLixRepository
import de.telnevio.sdk.repository.PlantStakeholdersRepository
import de.telnevio.sdk.repository.PlantsRepository
import de.telnevio.sdk.repository.ProductBundlesRepository
import de.telnevio.sdk.repository.ProjectRepository
import de.telnevio.sdk.repository.ServiceRepository
import de.telnevio.sdk.repository.SmaFilesRepository
import de.telnevio.sdk.repository.TemplateRepository
import de.telnevio.sdk.repository.VerificationRepository

import id.zelory.compressor.Compressor

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import de.telnevio.sdk.connectivity.Connectivity
import org.koin.core.module.Module

/**
 * A binding with a type in angle brackets registers the implementation only under that interface,
 * so callers must request the interface, and a get() for the concrete implementation class would
 * not find it. Named arguments are matched to constructor parameters by name, so renaming a
 * parameter breaks compilation here instead of silently shifting values.
 */
val repoModule = module {

        // factory builds a new OrientationSensorImpl on every injection, so two consumers never
        // share one sensor object. androidContext() fails if Koin was started without an Android
        // context.
        factory<OrientationSensor> {
            OrientationSensorImpl(
                context = androidContext()
            )
        }
        // Also a factory, so each consumer gets its own ServiceDocumentationImpl, while any
        // singleton passed into it, such as the resolved currentUserRepository, is still shared
        // across those instances.
        factory<ServiceDocumentation> {
            ServiceDocumentationImpl(
                context = androidContext(),
                currentUserRepository = get()
            )
        }

        // Registered without an explicit type, so it is found only by requesting Compressor
        // itself, and one instance serves the whole container.
        single {
            Compressor(androidContext())
        }

        // Resolving LoginRepository for the first time also builds every DAO, mapper and
        // repository it asks for, including the plants and features repositories. A missing
        // definition for any of them therefore surfaces at that first request, not at startup.
        single<LoginRepository> {
            LoginRepositoryImpl(
                loginApi = get(), currentUserRepository = get(), featuresRepository = get(),
                templateDao = get(),
                projectDao = get(),
                planningDao = get(),
                customerContactDao = get(),
                customerImagesDao = get(),
                customerPlantLocationDao = get(),
                customerRooftopDao = get(),
                customerTemplateDao = get(),
                userPrincipal = get(),
                credentialMapper = get(),
                crashlyticsExecuter = get(),
                plantsRepository = get()
            )
        }

        // LocalSession is registered under its concrete class, so consumers must ask for
        // LocalSession directly. Its loginRepository is the LoginRepository singleton above, so it
        // and every other consumer of that interface work with the same instance.
        single {
            LocalSession(
                loginRepository = get(),
                userPrincipal = get(),
                logsProvider = get(),
                scope = get(),
                backCompatibility = get()
            )
        }

        single<CurrentUserRepository> {
            CurrentUserRepositoryImpl(
                currentUserApi = get(),
                userPrincipalDao = get(),
                userDao = get(),
                userMapper = get(),
                sessionProvider = get(),
                scope = get()
            )
        }

        single<DocumentsRepository> {
            DocumentsRepositoryImpl(
                plantContactsApi = get(),
                plantContactsMapper = get(),
                username = get(),
                productsInfoApi = get(),
                productMapper = get(),
                plantProductDevicesDao = get(),
                plantProductDevicesMapper = get(),
                currentUserRepository = get(),
                productDeviceInfoMapper = get(),
                currentUserPrincipal = get()
            )
        }

        single<FeaturesRepository> {
            FeaturesRepositoryImpl(
                featuresApi = get(),
                featuresMapper = get(),
                currentUserRepository = get(),
                featuresDao = get()
            )
        }

        single<TemplateRepository> {
            TemplateRepositoryImpl(
                currentUserRepository = get(),
                templateApi = get(),
                templateDao = get(),
                templateMapper = get(),
                json = get(),
                customerTemplateDao = get(),
                plantLocationApi = get()
            )
        }

        // Besides DAOs and APIs, this takes androidContext(), which is the context handed to
        // startKoin. It is not an Activity, so anything inside that needs an Activity context
        // cannot use it.
        single<ProjectRepository> {
            ProjectRepositoryImpl(
                projectApi = get(),
                planningApi = get(),
                projectMapper = get(),
                email = get(),
                dialCodes = get(),
                regionAndCountryDao = get(),
                customerContactDao = get(),
                customerRooftopDao = get(),
                currentUserRepository = get(),
                customerImagesDao = get(),
                customerPlantLocationDao = get(),
                devicesDao = get(),
                errorHandler = get(),
                regionAndCountryApi = get(),
                context = androidContext(),
                dbErrorHandler = get(),
                planningMapper = get(),
                dispatcherProvider = get(),
                customerContactMapper = get(),
                customerRooftopMapper = get(),
                customerTemplateDao = get(),
                customerTemplateMapper = get()
            )
        }

        // planningProjectRepository is defined further down. Koin resolves lazily, so its position
        // in the module does not matter. SysDispatcherProvider is a named argument and must match
        // the constructor parameter's spelling exactly, capital letter included.
        single<PlanningRepository> {
            PlanningRepositoryImpl(
                planningApi = get(),
                planningDao = get(),
                planningMapper = get(),
                dbErrorHandler = get(),
                mapper = get(),
                devicesDao = get(),
                calculateInstallationYieldApi = get(),
                documentsApi = get(),
                context = androidContext(),
                projectApi = get(),
                SysDispatcherProvider = get(),
                planningProjectRepository = get(),
                maintenanceCompanyDao = get(),
                maintenanceCompanyMapper = get()
            )
        }

        // This binding is for the type imported as de.telnevio.sdk.repository.PlantsRepository. The
        // argument written as a bare get() is matched by position, so moving or inserting a
        // parameter in the constructor silently changes what it receives. Koin infers that
        // argument's type from the constructor signature.
        single<PlantsRepository> {
            PlantsRepositoryImpl(
                api = get(),
                info = get(),
                config = get(),
                installInfo = get(),
                values = get(),
                power = get(),
                insights = get(),
                gridCensusApi = get(),
                statusApi = get(),
                christopheHistoryApi = get(),
                siteInfoMapper = get(),
                infoMapper = get(),
                configMapper = get(),
                valuesMapper = get(),
                powerMapper = get(),
                liveInsightsMapper = get(),
                reasonMapper = get(),
                peakPowerMapper = get(),
                histogramMapper = get(),
                gridHostingMapper = get(),
                providerMapper = get(),
                regionAndCountryApi = get(),
                BreakdownImpl = get(),
                trackerImpl = get(),
                setupProvider = get(),
                currentUserRepository = get(),
                plantContactsDao = get(),
                astronomyTableBuilder = get(),
                associateMpp = get(),
                electricityDaoImpl = get(),
                electricityRepositoryImpl = get(),
                get(),
                tracingTableBuilder = get(),
                tracingTableMapper = get()
            )
        }

        single<PlantLocationRepository> {
            PlantLocationRepositoryImpl(
                plantsRepository = get(),
                plantLocationApi = get(),
                plantLocationDao = get(),
                mapper = get(),
                devicesDao = get(),
                dispatcherProvider = get()
            )
        }

        single<PlantInstallationRepository> {
            PlantInstallationRepositoryImpl(
                plantsRepository = get(),
                plantInstallationApi = get(),
                plantInstallationDao = get(),
                mapper = get(),
                plantRegistrationApi = get(),
                dbErrorHandler = get(),
                plantLocationDao = get(),
                devicesDao = get(),
                projectDao = get(),
                planningDao = get(),
                plantContactsDao = get(),
                dispatcherProvider = get()
            )
        }

        single<PlantStakeholdersRepository> {
            PlantStakeholdersRepositoryImpl(
                plantStakeholdersApi = get(),
                plantSupportContactsMapper = get(),
                username = get(),
                currentUserRepository = get(),
                plantsRepository = get(),
                plantContactsApi = get(),
                plantContactsMapper = get()
            )
        }

        single<LiveEnergyBalanceRepository> {
            LiveEnergyBalanceRepositoryImpl(
                liveEnergyBalanceApi = get(),
                liveEnergyBalanceMapper = get()
            )
        }

        single<EnergyBalanceRepository> {
            EnergyBalanceRepositoryImpl(
                energyBalanceApi = get(),
                energyBalanceMapper = get(),
                getSetupApi = get(),
                plantImagesRepository = get(),
                invertersTemperatureApi = get()
            )
        }

        single<LivePlantConfigRepository> {
            LivePlantConfigRepositoryImpl(
                plantConfigApi = get(),
                livePlantConfigMapper = get()
            )
        }

        single<PlantImagesRepository> {
            PlantImagesRepositoryImpl(
                plantImagesApi = get(),
                plantImagesMapper = get()
            )
        }

        single<HistoryRepository> {
            HistoryRepositoryImpl(
                historyApi = get(),
                reasonsApi = get(),
                installationYieldApi = get(),
                historyMapper = get(),
                ibnTraceEventMapper = get(),
                reasonMapper = get(),
                infoMapper = get(),
                valuesMapper = get(),
                versionMapper = get()
            )
        }

        single<PlantDevicesRepository> {
            PlantDevicesRepositoryImpl(
                plantRegistrationApi = get(),
                plantDevicesMapper = get(),
                dbErrorHandler = get(),
                plantDevicesDao = get(),
                devicesDao = get(),
                errorHandler = get(),
                installerInfoApi = get(),
                dispatcherProvider = get()
            )
        }

        single<GarreLixRepository> {
            GarreLixRepositoryImpl(
                garreLixApi = get(),
                garreLixMapper = get(),
                mapper = get()
            )
        }

        single<SmaFilesRepository> {
            SmaFilesRepositoryImpl(
                filesApi = get(),
                filesMapper = get()
            )
        }

        single<ServiceRepository> {
            ServiceRepositoryImpl(
                productInfoApi = get(),
                productMapper = get(),
                serviceContactsApi = get(),
                supportContactsMapper = get(),
                troubleshootingApi = get(),
                troubleShootingMapper = get(),
                site = get(),
                userPrincipal = get()
            )
        }

        single<CommissioningRepository> {
            CommissioningRepositoryImpl(
                commissioningApi = get(),
                setupApi = get(),
                commissioningMapper = get(),
                configurationMapper = get(),
                setupMapper = get(),
                ibnTraceMapper = get(),
                ocppConnectionApi = get(),
                gprsConnectionApi = get(),
                customerObjectDao = get(),
                feedInManagementApi = get(),
                configKeysApi = get(),
                preferencesProvider = get(),
                customerObjectMapper = get(),
                authRepo = get(),
                ibnTraceApi = get(),
                networkingApi = get(),
                singleSensorsMapper = get(),
                connectedComponentsMapper = get(),
                devicesImpl = get(),
                connectedComponentsApi = get(),
                singleSensorsApi = get(),
                calibrationMapper = get(),
                calibrationApi = get(),
                productBundleDao = get(),
                productBundleMapper = get(),
                productBundlesApi = get(),
                authDao = get(),
                protocolApi = get(),
                protocolMapper = get(),
            )
        }

        single<ProductBundlesRepository> {
            ProductBundlesRepositoryImpl(
                productBundlesApi = get(),
                productBundlesMapper = get(),
                sharedPreferences = get()
            )
        }

        single<VerificationRepository> {
            VerificationRepositoryImpl(
                verificationApi = get(),
                systemAddonMapper = get(),
                deviceMapper = get(),
                energyMeterMapper = get(),
                plantsRepository = get(),
                currentUserRepository = get(),
                singleSensorsMapper = get(),
                connectedComponentsMapper = get(),
                precheckApi = get(),
                connectedComponentsApi = get(),
                singleSensorsApi = get(),
                calibrationMapper = get(),
                calibrationApi = get(),
            )
        }

        // The three unnamed arguments follow a named one. Kotlin accepts this only while each
        // stays at its declared position: the second constructor parameter receives the Context,
        // and the third and fourth are resolved by their declared types.
        single<ConsumptionDataRepository> {
            ConsumptionDataRepositoryImpl(
                consumptionEnergyParser = get(),
                androidContext(),
                get(),
                get()
            )
        }

        single<CustomerContactRepository> {
            CustomerContactRepositoryImpl(
                customerContactDao = get(), customerContactApi = get(), customerContactMapper = get(),
                projectDao = get(),
                currentUserRepository = get(),
                profileApi = get(),
                userMapper = get(),
                resourcesRepository = get()
            )
        }

        single<CustomerImagesRepository> {
            CustomerImagesRepositoryImpl(
                customerImagesApi = get(),
                customerImagesMapper = get(),
                customerImagesDao = get()
            )
        }

        single<CustomerPlantLocationRepository> {
            CustomerPlantLocationRepositoryImpl(
                customerPlantLocationDao = get(), new_PlantLocationApi = get(), plantLocationMapper = get(),dispatcherProvider = get()
            )
        }

        single<CustomerRooftopRepository> {
            CustomerRooftopRepositoryImpl(
                customerRooftopDao = get(), customerRooftopApi = get(), customerRooftopMapper = get(),
                resourcesRepository = get(), planningProjectRepository = get()
            )
        }

        single<CustomerTemplateRepository> {
            CustomerTemplateRepositoryImpl(
                customerTemplateApi = get(), customerTemplateMapper = get(), customerTemplateDao = get(), json = get(),
                devicesDao = get(), currentUserRepository = get(),
                projectDao = get(),
                planningDao = get(),
                resourcesRepository = get()
            )
        }

        single<PlanningProjectRepository> {
            PlanningProjectRepositoryImpl(
                planningApi = get(), projectApi = get(),
                planningDao = get(), projectDao = get(), currentUserRepository = get(),
                dispatcherProvider = get(), devicesDao = get(), installerCheckAndAssignRepo = get(),
                createVmRepo = get()
            )
        }
        single<ProfitabilityRepository> {
            ProfitabilityRepositoryImpl(
                financeApi = get(),
                financeDao = get(),
                planningDao = get(), currentUserRepository = get(), rateStructureApi = get()
            )
        }

        single<PlantContactsRepository> {
            PlantContactsRepositoryImpl(
                plantContactsApi = get(), mapper = get(), profileApi = get(), editContactsApi = get(),
                plantContactsDao = get(),
                editSupportDataApi = get(), installerInfoApi = get()
            )
        }

        single<PlantProductDevicesRepository> {
            PlantProductDevicesRepositoryImpl(
                installerInfoDao = get(), productInfoApi = get(), plantProductDevicesDao = get(),
                plantProductDevicesMapper = get(), productMapper = get(), progressListener = get(), currentUserPrincipal = get(),dispatcherProvider = get()
            )
        }

        // This binds the domain-layer PlantsRepository and writes it fully qualified, because the
        // simple name already refers to the imported SDK interface. Koin keys the two as separate
        // singletons by type. The plantsRepository argument here receives whichever binding
        // matches that parameter's declared type.
        single<de.telnevio.domain.plants.repository.PlantsRepository> {
            PlantsRepositoryImpl(
                plantsRepository = get(), associateMpp = get(),
                metaInfoRepo = get(), sysDispatcherProvider = get(), json = get(), electricityDaoImpl = get()
            )
        }

        single<ResourcesRepository> {
            ResourcesRepositoryImpl(
                resourcesApi = get(),
                resourcesDao = get(),
                resourcesMapper = get(), rateStructureApi = get()
            )
        }

        single<ProductsRepository> {
            ProductsRepositoryImpl(productsMapper = get(), productApi = get(), getProductsApi = get(), deviceSpecificationMapper = get())
        }

        // The unnamed third argument is bound by position and resolved from its declared type. The
        // same rule applies to the bare get() in the username and logout bindings below, so
        // reordering those constructor parameters changes what they receive.
        single<InstallerCurrentUserRepo> {
            InstallerCurrentUserRepoImpl(authRepository = get(), profileApi = get(), get(), sessionProvider = get())
        }

        single<UsernameRepository> {
            UsernameRepositoryImpl(sharedPreferences = get(), get())
        }

        single<Logout> {
            LogoutImpl(session = get(), scope = get(), get(), localSession = get())
        }

}

/**
 * File name for the SharedPreferences opened by provideLocalSessionPrefs. Changing it points the
 * app at a different, initially empty file, so values stored under the old name are no longer
 * read.
 */
internal const val LOCAL_SESSION_PREFS = "local_session"

val localSourceModule: Module = module {
}

/**
 * Each entry passes a ready-made definition lambda instead of an inline block. Koin registers
 * every singleton under that lambda's return type, which is the key that get() calls elsewhere in
 * the graph use to find it.
 */
val dbModule: Module = module {
	single(definition = InstallerAppDatabaseDefinition)
	single(definition = PlantInstallerContactDaoDefinition)
	single(definition = PlantOwnerContactDaoDefinition)
	single(definition = PlantOperatorContactDaoDefinition)
	single(definition = PlantLocationContactDaoDefinition)
	single(definition = PlantProductDevicesDaoDefinition)
	single(definition = CustomerContactDaoDefinition)
	single(definition = CustomerPlantLocationDaoDefinition)
	single(definition = ConsumptionDataDaoDefinition)
	single(definition = CustomerRooftopDaoDefinition)
	single(definition = CustomerImagesDaoDefinition)
	single(definition = CurrentInstallerUserDaoDefinition)
	single(definition = OfflineDocumentDaoDefinition)
}

/**
 * Holds the one SharedPreferences binding shown here. A get() for SharedPreferences, as in the
 * product-bundle and username bindings, resolves to this instance as long as no other loaded
 * module defines that type.
 */
val prefModule: Module = module {
	// Android itself caches SharedPreferences per file name within a process, so even a repeated
	// call would return the same object. The single binding also keeps Koin from calling
	// provideLocalSessionPrefs more than once.
	single { provideLocalSessionPrefs(androidContext()) }
}

/**
 * Returns an object that is both a NetworkCallback and a Connectivity, registered for networks
 * that have the internet capability. isConnectedToInternet does not use any callback state. It
 * polls the system through isNetworkAvailable on each call, so it returns false as soon as the
 * active network is gone, even before any callback has run.
 */
internal fun provideConnectivity(context: Context): Connectivity {
	val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
	val request = NetworkRequest.Builder()
		.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
		.build()
	// Implementing both types on one anonymous object lets the same instance be passed to
	// registerNetworkCallback and returned as Connectivity.
	val connectivity = object : ConnectivityManager.NetworkCallback(), Connectivity {
		override fun isConnectedToInternet(): Boolean {
			// Uses the context parameter rather than the applicationContext read above, so the
			// returned object keeps a reference to whatever context the caller supplied.
			return isNetworkAvailable(context)
		}
	}
	// registerNetworkCallback needs the ACCESS_NETWORK_STATE permission and throws
	// SecurityException without it. Each call of provideConnectivity registers one more callback
	// object.
	connectivityManager.registerNetworkCallback(request, connectivity)
	return connectivity
}

/**
 * Reports true when the active network uses Wi-Fi, Ethernet or cellular transport. It does not
 * check NET_CAPABILITY_INTERNET or NET_CAPABILITY_VALIDATED, so a Wi-Fi network with no internet
 * access still yields true. A network whose only transport is Bluetooth or VPN yields false.
 */
private fun isNetworkAvailable(context: Context): Boolean {
	val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
	// activeNetwork exists only from API 23, so older devices take the else branch. That branch
	// uses the deprecated NetworkInfo and counts both connected and still-connecting states as
	// available.
	return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		// getNetworkCapabilities returns null when there is no active network or when that network
		// has disappeared in the meantime. The elvis return then exits the whole function with
		// false, not just this branch.
		val actNw = connManager.getNetworkCapabilities(connManager.activeNetwork) ?: return false
		// The transports are checked in order and the first match returns true. For example, a
		// device on both Wi-Fi and cellular stops at the Wi-Fi case, and the result is the same
		// either way.
		when {
			actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
			actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
			actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
			else -> false
		}
	} else connManager.activeNetworkInfo != null && connManager.activeNetworkInfo!!.isConnectedOrConnecting
}

/**
 * MODE_PRIVATE makes the file readable only by this app. The file is created empty on first access
 * if it does not exist yet.
 */
internal fun provideLocalSessionPrefs(context: Context): SharedPreferences =
	context.getSharedPreferences(LOCAL_SESSION_PREFS, Context.MODE_PRIVATE)
