/*
 * Koin definition returning Any; each invoke builds a new object of whichever type variant
 * selects.
 */
package app.di2

import androidx.room.Room
import de.telnevio.data.database.InstallerAppDatabase
import de.telnevio.installer.features.service.repair.viewmodel.DetailedRepairViewModel
import ui.state.holders.StateCommandHolder
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// variant 0 builds the detailed repair view model, any other value the app database
class InstallerDatabaseDefinition(val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The database branch needs Koin started with an Android application, and it chains
        // migrations 1 to 2, 2 to 3 and 3 to 4, so an upgrade along a path not covered by that
        // chain fails when Room opens the database.
        return when (variant) {
            0 -> DetailedRepairViewModel(scope.get<StateCommandHolder>())
            else -> Room.databaseBuilder(
                scope.androidApplication(),
                InstallerAppDatabase::class.java,
                "InstallerAppDB",
            ).addMigrations(InstallerAppDatabase.MIGRATION_1_2, InstallerAppDatabase.MIGRATION_2_3, InstallerAppDatabase.MIGRATION_3_4).build()
        }
    }
}
