package app.startup

import app.di2.AppModule
import app.di2.AppModule2
import app.di2.AppModule3
import app.di2.DeviceInstallationModule
import app.di2.KoinModuleHolder
import app.di2.ViewModelModule
import app.di3.DeviceModuleHolder
import app.di3.InstallerDatabaseModule
import app.di3.RemoteConfigModule
import app.di3.ServiceModule
import app.di3.TrackingHistoryModule
import app.di3.UniverseDataStoreModule
import de.telnevio.installer.SMAApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * Used as the Koin configuration block: calling it sets the Android context and loads every
 * module.
 */
internal class KoinStarter(private val application: SMAApplication) : (KoinApplication) -> Unit {

    override fun invoke(koinApplication: KoinApplication) {
        // Declares the application as the Android Context for injection
        koinApplication.androidContext(application)

        // All modules load together in one modules call, so a definition in one may resolve from
        // any other; duplicated definitions between them depend on load order.
        val modules = listOf(
            ServiceModule.serviceModule,
            InstallerDatabaseModule.installerModule,
            TrackingHistoryModule.trackingHistoryModule,
            RemoteConfigModule.remoteConfigModule,
            DeviceModuleHolder.deviceModule,
            UniverseDataStoreModule.module,
            AppModule.module,
            AppModule3.module,
            ViewModelModule.VIEW_MODELS,
            KoinModuleHolder.module,
            DeviceInstallationModule.module,
            AppModule2.appModule,
        )

        // Loads the list in the order given.
        koinApplication.modules(modules)
    }
}
