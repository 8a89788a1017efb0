package de.telnevio.sdk

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.GsonBuilder
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.repository.CommissioningRepository
import de.telnevio.sdk.repository.CommissioningRepositoryImpl
import de.telnevio.sdk.repository.PlantsRepository
import de.telnevio.sdk.repository.EnergyBalanceRepository
import de.telnevio.sdk.repository.EnergyBalanceRepositoryImpl
import de.telnevio.sdk.repository.HistoryRepository
import de.telnevio.sdk.repository.HistoryRepositoryImpl
import de.telnevio.sdk.repository.PlantImagesRepository
import de.telnevio.sdk.repository.PlantImagesRepositoryImpl
import de.telnevio.sdk.rest.EnergyBalanceApiService
import de.telnevio.sdk.repository.LiveEnergyBalanceRepository
import de.telnevio.sdk.repository.LiveEnergyBalanceRepositoryImpl
import de.telnevio.sdk.repository.LivePlantConfigRepository
import de.telnevio.sdk.repository.LivePlantConfigRepositoryImpl
import de.telnevio.sdk.rest.LiveApiService
import de.telnevio.sdk.rest.PlantImagesApiService
import de.telnevio.sdk.repository.PlanningRepository
import de.telnevio.sdk.repository.PlanningRepositoryImpl
import de.telnevio.sdk.repository.TemplateRepository
import de.telnevio.sdk.repository.TemplateRepositoryImpl
import de.telnevio.sdk.rest.PlanningApiService
import de.telnevio.sdk.repository.ProjectRepository
import de.telnevio.sdk.repository.ProjectRepositoryImpl
import de.telnevio.sdk.rest.ProjectApiService
import de.telnevio.sdk.repository.LoginRepository
import de.telnevio.sdk.repository.LoginRepositoryImpl
import de.telnevio.sdk.rest.LoginApiService
import de.telnevio.sdk.repository.PlantsRepositoryImpl
import de.telnevio.sdk.rest.CommissioningApiService
import de.telnevio.sdk.rest.MonitoringApiService
import de.telnevio.data.preference.LocalSessionImpl
import de.telnevio.sdk.connectivity.LocalSession
import de.telnevio.sdk.repository.DocumentsRepository
import de.telnevio.sdk.repository.DocumentsRepositoryImpl
import de.telnevio.sdk.repository.FeaturesRepository
import de.telnevio.sdk.repository.FeaturesRepositoryImpl
import de.telnevio.sdk.rest.ResourceApiService
import de.telnevio.sdk.repository.ProductBundlesRepository
import de.telnevio.sdk.repository.PlantDevicesRepository
import de.telnevio.sdk.repository.PlantDevicesRepositoryImpl
import de.telnevio.sdk.repository.PlantInstallationRepository
import de.telnevio.sdk.repository.PlantInstallationRepositoryImpl
import de.telnevio.sdk.repository.PlantLocationRepository
import de.telnevio.sdk.repository.PlantLocationRepositoryImpl
import de.telnevio.sdk.repository.PlantStakeholdersRepository
import de.telnevio.sdk.repository.PlantStakeholdersRepositoryImpl
import de.telnevio.sdk.repository.ProductBundlesRepositoryImpl
import de.telnevio.sdk.rest.ServiceApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The SDK's entry point, which the app's Koin definitions (de.telnevio.data.di) read the SDK
 * repositories from. [init] sets the Android context and the backend; the services are built on
 * the backend's base URL when first used after that, so a later [init] with another backend
 * applies to every service built after it.
 */
object SMA {

    /** The backend the services are built on (SMABackend.PROD until [init] says otherwise). */
    @Volatile
    var backend: SMABackend = SMABackend.PROD
        private set

    private var context: Context? = null

    /** The built services and repositories of the current backend; emptied by [init]. */
    private val built = HashMap<Class<*>, Any>()

    @Synchronized
    fun init(context: Context, backend: SMABackend) {
        this.context = context.applicationContext
        this.backend = backend
        built.clear()
    }

    /** The SDK's client at the backend's sign-in server; the tree holds no client secret. */
    const val clientId: String = "YOUR_CLIENT_ID"
    const val clientSecret: String = ""

    /**
     * The stored sign-in (the local session) and the backend's token endpoint (password and
     * refresh-token grants), for the classic login and splash screens.
     */
    val loginRepository: LoginRepository
        get() = single(LoginRepository::class.java) {
            LoginRepositoryImpl(connectivity, tokenService(), localSession)
        }

    internal val plantsRepository: PlantsRepository
        get() = single(PlantsRepository::class.java) {
            PlantsRepositoryImpl(connectivity, service(MonitoringApiService::class.java))
        }

    /** The legal and help documents (terms of use, data privacy, legal notice) of the resources service. */
    val documentsRepository: DocumentsRepository
        get() = single(DocumentsRepository::class.java) {
            DocumentsRepositoryImpl(connectivity, service(ResourceApiService::class.java))
        }

    /** The app features the resources service enables for a scope and country. */
    val featuresRepository: FeaturesRepository
        get() = single(FeaturesRepository::class.java) {
            FeaturesRepositoryImpl(connectivity, service(ResourceApiService::class.java))
        }

    /** The signed-in user (users service), which the installer keeps in its database. */
    val currentUserRepository: de.telnevio.sdk.repository.CurrentUserRepository
        get() = single(de.telnevio.sdk.repository.CurrentUserRepository::class.java) {
            de.telnevio.sdk.repository.CurrentUserRepositoryImpl(connectivity, service(de.telnevio.sdk.rest.CurrentUserApiService::class.java))
        }

    /** Whether the user may use the planning service (its templates), refreshing the sign-in once if needed. */
    val verificationRepository: de.telnevio.sdk.repository.VerificationRepository
        get() = single(de.telnevio.sdk.repository.VerificationRepository::class.java) {
            de.telnevio.sdk.repository.VerificationRepositoryImpl(connectivity, service(de.telnevio.sdk.rest.VerificationApiService::class.java), loginRepository)
        }

    /** The signed-in user's tokens, kept in the app's "local_session" preferences. */
    val localSession: LocalSession
        get() = single(LocalSession::class.java) {
            LocalSessionImpl(requireContext().getSharedPreferences("local_session", Context.MODE_PRIVATE))
        }

    val commissioningRepository: CommissioningRepository
        get() = single(CommissioningRepository::class.java) {
            CommissioningRepositoryImpl(connectivity, service(CommissioningApiService::class.java))
        }

    /** The planning service: the sales planning's settings and profitability calculations. */
    val planningRepository: PlanningRepository
        get() = single(PlanningRepository::class.java) {
            PlanningRepositoryImpl(connectivity, service(PlanningApiService::class.java))
        }

    /** The planning service's templates that the sales planning results are sent with. */
    val templateRepository: TemplateRepository
        get() = single(TemplateRepository::class.java) {
            TemplateRepositoryImpl(connectivity, service(PlanningApiService::class.java))
        }

    /** The planning service's projects: the sales planning sent to the customer, with its photos. */
    val projectRepository: ProjectRepository
        get() = single(ProjectRepository::class.java) {
            ProjectRepositoryImpl(connectivity, service(ProjectApiService::class.java))
        }

    /** Internet reachability as the platform's connectivity service reports the active network. */
    /** The product bundles of the plant registration (products/v1/bundles and their details). */
    val productBundlesRepository: ProductBundlesRepository
        get() = single(ProductBundlesRepository::class.java) {
            ProductBundlesRepositoryImpl(connectivity, service(ServiceApiService::class.java))
        }

    /** The product service: products, their errors, guidelines and documentation (products/v1...). */
    val serviceRepository: de.telnevio.sdk.repository.ServiceRepository
        get() = single(de.telnevio.sdk.repository.ServiceRepository::class.java) {
            de.telnevio.sdk.repository.ServiceRepositoryImpl(connectivity, service(ServiceApiService::class.java))
        }

    /** The plant's installation, location, stakeholders and devices (monitoring/v1/plants/{id}/...). */
    val plantInstallationRepository: PlantInstallationRepository
        get() = single(PlantInstallationRepository::class.java) {
            PlantInstallationRepositoryImpl(connectivity, service(MonitoringApiService::class.java))
        }

    val plantLocationRepository: PlantLocationRepository
        get() = single(PlantLocationRepository::class.java) {
            PlantLocationRepositoryImpl(connectivity, service(MonitoringApiService::class.java))
        }

    val plantStakeholdersRepository: PlantStakeholdersRepository
        get() = single(PlantStakeholdersRepository::class.java) {
            PlantStakeholdersRepositoryImpl(connectivity, service(MonitoringApiService::class.java))
        }

    /** The plant's logs from a date on (monitoring/v1/plants/{id}/logs; failure report). */
    val garreLixRepository: de.telnevio.sdk.repository.GarreLixRepository
        get() = single(de.telnevio.sdk.repository.GarreLixRepository::class.java) {
            de.telnevio.sdk.repository.GarreLixRepositoryImpl(connectivity, service(MonitoringApiService::class.java))
        }

    val plantDevicesRepository: PlantDevicesRepository
        get() = single(PlantDevicesRepository::class.java) {
            PlantDevicesRepositoryImpl(connectivity, service(MonitoringApiService::class.java))
        }

    /** The plant's most recent energy balance, its history and its images (energy balance screen, plant list). */
    val recentEnergyBalanceRepository: EnergyBalanceRepository
        get() = single(EnergyBalanceRepository::class.java) {
            EnergyBalanceRepositoryImpl(connectivity, service(EnergyBalanceApiService::class.java))
        }

    /** A live plant's energy balance and whether the plant sends live data (live/v1/plants/{id}/...). */
    val liveEnergyBalanceRepository: LiveEnergyBalanceRepository
        get() = single(LiveEnergyBalanceRepository::class.java) {
            LiveEnergyBalanceRepositoryImpl(connectivity, service(LiveApiService::class.java))
        }

    val livePlantConfigRepository: LivePlantConfigRepository
        get() = single(LivePlantConfigRepository::class.java) {
            LivePlantConfigRepositoryImpl(connectivity, service(LiveApiService::class.java))
        }

    val historyRepository: HistoryRepository
        get() = single(HistoryRepository::class.java) {
            HistoryRepositoryImpl(connectivity, service(MonitoringApiService::class.java))
        }

    val plantImagesRepository: PlantImagesRepository
        get() = single(PlantImagesRepository::class.java) {
            PlantImagesRepositoryImpl(connectivity, service(PlantImagesApiService::class.java))
        }

    private val connectivity: Connectivity
        get() = single(Connectivity::class.java) {
            val manager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            object : Connectivity {
                @Suppress("DEPRECATION")
                override fun isConnectedToInternet(): Boolean = manager.activeNetworkInfo?.isConnected == true
            }
        }

    private val retrofit: Retrofit
        get() = single(Retrofit::class.java) {
            Retrofit.Builder()
                .baseUrl(backend.baseUrl)
                .client(OkHttpClient.Builder().callTimeout(40L, TimeUnit.SECONDS).build())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                .build()
        }

    private fun <T> service(type: Class<T>): T = single(type) { retrofit.create(type) }

    /** The token endpoint's client: its calls post to the backend's token URL itself ("."). */
    private fun tokenService(): LoginApiService = single(LoginApiService::class.java) {
        Retrofit.Builder()
            .baseUrl(backend.tokenUrl)
            .client(OkHttpClient.Builder().callTimeout(40L, TimeUnit.SECONDS).build())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
            .create(LoginApiService::class.java)
    }

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    private fun <T> single(type: Class<*>, create: () -> T): T =
        built[type] as T? ?: create().also { built[type] = it as Any }

    private fun requireContext(): Context =
        checkNotNull(context) { "SMA.init(context, backend) has not run" }
}
