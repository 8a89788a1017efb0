package de.telnevio.installer

import android.app.Application
import app.startup.KoinStarter
import org.koin.core.context.startKoin

/**
 * Preference key for the selected environment.
 */
const val PREF_ENVIRONMENT = "_environment"

/**
 * The application: starts Koin with every module before any activity is created.
 */
class SMAApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin(KoinStarter(this))
    }
}
