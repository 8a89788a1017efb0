/*
 * Declares the installer app's Room database, with abstract DAO accessors for Room to implement
 * and the migrations that carry an existing schema from version 1 to 4. Room runs the migrations
 * in sequence, so a version-1 database gets its rooftop table rebuilt, then the old plant tables
 * dropped, then the plant registration tables created.
 */
package de.telnevio.data.database

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.consumption.ConsumptionDao
import app.database.consumption.CustomerContactDao
import app.database.consumption.CustomerImagesDao
import app.database.consumption.CustomerPlantLocationDao
import app.database.consumption.CustomerRooftopDao
import app.offline.OfflineDocumentDao
import userdb.CurrentUserDao
import de.telnevio.data.user.login.source.local.database.dao.CurrentInstallerUserDAO
import de.telnevio.data.user.login.source.local.database.dao.CurrentInstallerUserDaoImpl
import de.telnevio.data.plant_registration.source.local.dao.PlantInstallerContactDao
import de.telnevio.data.plant_registration.source.local.dao.PlantLocationContactDao
import de.telnevio.data.plant_registration.source.local.dao.PlantOperatorContactDao
import de.telnevio.data.plant_registration.source.local.dao.PlantOwnerContactDao
import de.telnevio.data.plant_registration.source.local.dao.PlantProductDevicesDao

abstract class InstallerAppDatabase : RoomDatabase() {
    /**
     * Room generates each abstract accessor for the DAO type it returns.
     */
    abstract fun currentUserDao(): CurrentUserDao
    abstract fun consumptionDao(): ConsumptionDao
    abstract fun customerContactDao(): CustomerContactDao
    abstract fun customerImagesDao(): CustomerImagesDao
    abstract fun customerRooftopDao(): CustomerRooftopDao
    abstract fun customerPlantLocationDao(): CustomerPlantLocationDao
    abstract fun offlineDocumentDao(): OfflineDocumentDao
    // The plant registration's DAOs (schema 4), under the names data/di's definitions call.
    abstract fun plantInstallerContactDAO(): PlantInstallerContactDao
    abstract fun plantOwnerContactDAO(): PlantOwnerContactDao
    abstract fun plantOperatorContactDAO(): PlantOperatorContactDao
    abstract fun plantLocationContactDAO(): PlantLocationContactDao
    abstract fun plantProductDevicesDAO(): PlantProductDevicesDao

    /** The current user's table as the data layer's Rx DAO (CurrentUserLocalDataSource) reads it. */
    fun currentUserDAO(): CurrentInstallerUserDAO = CurrentInstallerUserDaoImpl(currentUserDao())

    companion object {
        // Rebuilds CustomerRooftopTable by copying it, since SQLite cannot change a table's
        // primary key in place.
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Rebuild CustomerRooftopTable with entityId as its primary key
                database.execSQL("CREATE TABLE CustomerRooftopTable_backup(entityId INTEGER NOT NULL, userId TEXT NOT NULL, angle TEXT NOT NULL, direction TEXT NOT NULL, space TEXT NOT NULL, comments TEXT NOT NULL, PRIMARY KEY(entityId))")
                // entityId is not copied. As the table's sole INTEGER primary key it aliases the
                // rowid, so SQLite numbers the copied rows afresh; for example, three old rows
                // become entityId 1, 2 and 3.
                database.execSQL("INSERT INTO CustomerRooftopTable_backup (userId, angle, direction, space, comments) SELECT userId, angle, direction, space, comments FROM CustomerRooftopTable")
                // The drop must come before the rename, because the target name stays taken until
                // the old table is gone.
                database.execSQL("DROP TABLE CustomerRooftopTable")
                database.execSQL("ALTER TABLE CustomerRooftopTable_backup RENAME TO CustomerRooftopTable")
            }
        }

        // Drops the five older plant tables outright, discarding their rows. The statements have
        // no IF EXISTS, so each table must exist or the migration throws.
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE PlantInstallerContactTable")
                database.execSQL("DROP TABLE PlantLocationContactTable")
                database.execSQL("DROP TABLE PlantOperatorContactTable")
                database.execSQL("DROP TABLE PlantOwnerContactTable")
                database.execSQL("DROP TABLE PlantRegistrationDevicesTable")
            }
        }

        /**
         * Creates the plant registration's tables under the names their DAOs query (version 3
         * dropped the older Plant*Table ones, so the registration had nowhere to keep its data).
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            // Delegates to PlantRegistrationTables.create, so the version-4 table definitions live
            // there.
            override fun migrate(database: SupportSQLiteDatabase) = PlantRegistrationTables.create(database)
        }
    }

}
