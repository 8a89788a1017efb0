package de.telnevio.apps.android.update.di

import api.repository.AppUpdateRepository
import app.api4.AppUpdateApi
import app.network.api2.AppUpdateApi as UpdateApiService
import app.updates.UpdatesController
import com.google.gson.GsonBuilder
import de.telnevio.apps.android.api.SMABackend
import de.telnevio.apps.android.core.entity.AppName
import de.telnevio.apps.android.core.entity.AppVersion
import dialog2.UpdateState
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import prefs.util.ContextHolder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The app update check's state: the published versions come from the backend's "resources"
 * service (GET v1/apps/versions, as ApiClient's deviceService builds it), the running version is
 * the package's versionName.
 */
val updateModule: Module = module {
    single<UpdateState> {
        val context = androidContext()
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        // The state exists from the application's start on; the backend (the stored environment)
        // is read at the first check.
        val repository = lazy {
            val service = Retrofit.Builder()
                .baseUrl(get<SMABackend>().buildUrl("resources", false))
                .client(OkHttpClient.Builder().callTimeout(40L, TimeUnit.SECONDS).build())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                .build()
                .create(UpdateApiService::class.java)
            AppUpdateRepository(service)
        }
        UpdateState(
            contextHolder = ContextHolder(context),
            updatesController = UpdatesController(AppUpdateApi { repository.value.getAppUpdateVersions() }),
            appName = AppName.Installer,
            appVersion = AppVersion.from(versionName),
        )
    }
}
