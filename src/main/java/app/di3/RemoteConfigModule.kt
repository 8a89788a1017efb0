package app.di3

import org.koin.core.module.Module
import org.koin.dsl.module
import app.screen.ScreenDependencies as RemoteConfigDataSource

/**
 * Koin module for RemoteConfig-related dependencies.
 * Provides the RemoteConfigDataSource.
 */
public val remoteConfigModule: Module = module {
    // Registered as a singleton, so one remote config source serves the whole app.
    single<RemoteConfigDataSource>(definition = FirebaseRemoteConfigDefinition())
}
