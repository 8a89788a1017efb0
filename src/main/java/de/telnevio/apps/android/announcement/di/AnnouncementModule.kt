package de.telnevio.apps.android.announcement.di

import android.content.Context
import announcement2.ApiAnnouncement
import app.announcement.AnnouncementManager
import app.data.web.WebUrlRepositoryImpl
import backend.endpoints.UrlProvider
import kotlinx.coroutines.flow.flow
import app.preferences.AppPreferences
import app.setup.DateTimeFormatHelper
import app.status.StatusRepository
import app.status.StatusRepositoryImpl
import com.google.gson.GsonBuilder
import de.telnevio.apps.android.announcement.interactor.incident.GetIncidentUseCase
import de.telnevio.apps.android.announcement.interactor.maintenance.GetMaintenancesUseCase
import de.telnevio.apps.android.announcement.interactor.maintenance.SetMaintenanceDeliveredUseCase
import de.telnevio.apps.android.api.SMABackend
import de.telnevio.apps.android.api.data.network.service.status.announcement.StatusApiDatasourceImpl
import de.telnevio.installer.PREF_ENVIRONMENT
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import service.StatusApiService
import status.IncidentRepository

/**
 * The status announcements of the application's activity callbacks (no module of the tree
 * registers them): the backend's "status" service and status page of the selected environment,
 * read again for each call (as the update check does), the use cases over it and the manager.
 */
val announcementModule: Module = module {
    single<StatusApiService> {
        val context = androidContext()
        val service = {
            Retrofit.Builder()
                .baseUrl(storedBackend(context).buildUrl("status", false))
                .client(OkHttpClient.Builder().callTimeout(40L, TimeUnit.SECONDS).build())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                .build()
                .create(StatusApiService::class.java)
        }
        object : StatusApiService {
            override suspend fun getServiceAnnouncements(clientIds: List<String>): ApiAnnouncement =
                service().getServiceAnnouncements(clientIds)

            override suspend fun getAllServiceAnnouncements(clientIds: List<String>): ApiAnnouncement =
                service().getAllServiceAnnouncements(clientIds)
        }
    }
    single<StatusRepository> { StatusRepositoryImpl(StatusApiDatasourceImpl(null, get())) }
    single { IncidentRepository(get()) }
    single { AppPreferences(androidContext()) }
    factory { GetIncidentUseCase(get(), get()) }
    factory { GetMaintenancesUseCase(get(), get()) }
    factory { SetMaintenanceDeliveredUseCase(get()) }
    single {
        val context = androidContext()
        // The status page of the stored backend, read when the announcements are read (the mock backend
        // shares production's status page, only verification has its own).
        val statusPage = object : UrlProvider {
            override val statusPageUrl = flow { emit(if (storedBackend(context) == SMABackend.VER) "https://status-trial.vendor.example/" else "https://status.vendor.example/") }
        }
        AnnouncementManager(
            idSource = lazy { WebUrlRepositoryImpl(statusPage) },
            getIncidentUseCase = get(),
            getMaintenancesUseCase = get(),
            setMaintenanceDeliveredUseCase = get(),
            dateTimeFormatHelper = DateTimeFormatHelper(androidContext()),
        )
    }
}

/** The backend the backend selection stored (as the update check reads it). */
private fun storedBackend(context: Context): SMABackend =
    when (context.getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE).getInt(PREF_ENVIRONMENT, SMABackend.PROD.environmentId)) {
        SMABackend.VER.environmentId -> SMABackend.VER
        SMABackend.MOCK().environmentId -> SMABackend.MOCK()
        else -> SMABackend.PROD
    }
