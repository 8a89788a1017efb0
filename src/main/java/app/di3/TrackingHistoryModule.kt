/*
 * Declares the tracking history DataStore on Context and a Koin module of two lazily built
 * singletons, a preferences store and the history repository.
 */
package app.di3

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module
import frameworks.PreferencesStore
import analytics.event.TextProvider
import tracking.TrackingHistoryRepository

val Context.trackingHistoryDataStore: DataStore<Preferences> by preferencesDataStore(name = "trackingHistoryDataStore")

@Suppress("UNCHECKED_CAST")
val trackingHistoryModule: Module = module {
  single<PreferencesStore<TextProvider>>(
    createdAtStart = false,
    definition = PreferencesStoreDefinition()
  )
  // Mode 0 builds the data source on trackingHistoryDataStore; the cast fits its Any? signature to
  // Koin's Definition type.
  single<TrackingHistoryRepository>(
    createdAtStart = false,
    definition = TrackingHistoryDefinition(0) as Definition<TrackingHistoryRepository>
  )
}
