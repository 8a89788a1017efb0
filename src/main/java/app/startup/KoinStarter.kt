package app.startup

import app.di2.AppModule3
import app.di2.DeviceInstallationModule
import app.di3.InstallerDatabaseModule
import app.di3.trackingHistoryModule
import app.di3.remoteConfigModule
import de.telnevio.data.di.LocalSourceModule
import de.telnevio.data.di.PrefModule
import de.telnevio.installer.SMAApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.module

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
            trackingHistoryModule,
            InstallerDatabaseModule.installerModule,
            // The data layer's local sources (its DAOs from the database module).
            module(moduleDeclaration = LocalSourceModule),
            // The installer's preferences and the stores over them.
            module(moduleDeclaration = PrefModule),
            remoteConfigModule,
            AppModule3.module,
            DeviceInstallationModule.module,
        )

        // Loads the list in the order given.
        koinApplication.modules(modules)
    }
}
