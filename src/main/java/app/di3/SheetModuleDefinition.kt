package app.di3

import androidx.room.Room
import app.database.consumption.ConsumptionDao
import app.database.consumption.CustomerContactDao
import app.database.consumption.CustomerImagesDao
import app.database.consumption.CustomerPlantLocationDao
import app.database.consumption.CustomerRooftopDao
import app.offline.OfflineDocumentDao
import de.telnevio.data.database.InstallerAppDatabase
import de.telnevio.data.di.CurrentInstallerUserDaoDefinition
import de.telnevio.data.service.source.local.dao.RoomOfflineDocumentDao
import de.telnevio.data.user.login.source.local.database.dao.CurrentInstallerUserDAO
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import userdb.CurrentUserDao

/**
 * The definition block of a Koin module, picked by [id]. 0 fills InstallerDatabaseModule: the
 * installer database (file "InstallerAppDB", schema version 4, reached from 1, 2 and 3 by its
 * migrations) as one instance, and each DAO taken from it.
 */
class SheetModuleDefinition(private val id: Int) : (Module) -> Unit {

    override fun invoke(module: Module) {
        when (id) {
            0 -> module.run {
                single<InstallerAppDatabase> {
                    Room.databaseBuilder(androidApplication(), InstallerAppDatabase::class.java, "InstallerAppDB")
                        .addMigrations(InstallerAppDatabase.MIGRATION_1_2, InstallerAppDatabase.MIGRATION_2_3, InstallerAppDatabase.MIGRATION_3_4)
                        .build()
                }
                single<CurrentUserDao> { get<InstallerAppDatabase>().currentUserDao() }
                single<ConsumptionDao> { get<InstallerAppDatabase>().consumptionDao() }
                single<CustomerContactDao> { get<InstallerAppDatabase>().customerContactDao() }
                single<CustomerImagesDao> { get<InstallerAppDatabase>().customerImagesDao() }
                single<CustomerPlantLocationDao> { get<InstallerAppDatabase>().customerPlantLocationDao() }
                single<CustomerRooftopDao> { get<InstallerAppDatabase>().customerRooftopDao() }
                single<OfflineDocumentDao> { get<InstallerAppDatabase>().offlineDocumentDao() }
                // The data layer's view of the current user's table (dbModule's definition).
                single<CurrentInstallerUserDAO>(definition = CurrentInstallerUserDaoDefinition)
                // The data layer's view of the offline documents (SmaServiceDocumentation's DAO).
                single<de.telnevio.data.service.source.local.dao.OfflineDocumentDao> { RoomOfflineDocumentDao(get()) }
                // The plant registration's DAOs (dbModule's definitions; their local sources are
                // LocalSourceModule's).
                single(definition = de.telnevio.data.di.PlantInstallerContactDaoDefinition)
                single(definition = de.telnevio.data.di.PlantOwnerContactDaoDefinition)
                single(definition = de.telnevio.data.di.PlantOperatorContactDaoDefinition)
                single(definition = de.telnevio.data.di.PlantLocationContactDaoDefinition)
                single(definition = de.telnevio.data.di.PlantProductDevicesDaoDefinition)
            }
            else -> throw IllegalArgumentException("no module definition $id")
        }
    }
}
