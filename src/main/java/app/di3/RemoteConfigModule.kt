package app.di3

import org.koin.core.module.Module
import org.koin.dsl.module
import app.screen.ScreenDependencies

/**
 * Koin module for RemoteConfig-related dependencies.
 * Provides the ScreenDependencies.
 */
public val remoteConfigModule: Module = module {
    // Registered as a singleton, so one remote config source serves the whole app.
    single<ScreenDependencies>(definition = FirebaseRemoteConfigDefinition())
}
