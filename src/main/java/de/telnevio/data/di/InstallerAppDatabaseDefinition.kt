/*
 * Builds the Room database file "InstallerAppDB" on the Android application context, with the
 * version 1 to 2 migration applied.
 */
package de.telnevio.data.di

import androidx.room.Room
import de.telnevio.data.database.InstallerAppDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object InstallerAppDatabaseDefinition : Function2<Scope, DefinitionParameters, InstallerAppDatabase> {
	/**
	 * Each call creates a new database object, and androidApplication() throws if Koin was started
	 * without an Android context.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): InstallerAppDatabase {
		return Room.databaseBuilder(
			scope.androidApplication(),
			InstallerAppDatabase::class.java, "InstallerAppDB",
		)
			.addMigrations(InstallerAppDatabase.MIGRATION_1_2)
			.build()
	}
}
