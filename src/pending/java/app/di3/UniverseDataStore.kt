/*
 * Declares the universe preferences DataStore shared by the universe data sources and the
 * universeModule built from ModuleDeclarations(1).
 */
package app.di3

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import declarations.ModuleDeclarations
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * DataStoreMigrations(0) supplies migrations run before first read.
 */
val Context.universeDataStore: DataStore<Preferences> 
  	by preferencesDataStore(name = "universeDataStore", produceMigrations = DataStoreMigrations(0))

val universeModule: Module = module(moduleDeclaration = ModuleDeclarations(1))
