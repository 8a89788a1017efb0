/*
 * Each DAO here wraps one table of PlantRegistrationTables in a Rows helper built from two
 * lambdas: one lists an entity's values in the table's column order for the insert, the other
 * reads a cursor row back by column name. Reads and the contact deletes are wrapped in Single or
 * Maybe.fromCallable, so they run when subscribed and on the subscriber's thread. Inserts and the
 * device delete run at once on the calling thread.
 */
package de.telnevio.data.plant_registration.source.local.dao

import androidx.room.RoomDatabase
import de.telnevio.data.database.PlantRegistrationTables
import de.telnevio.data.database.PlantRegistrationTables.flag
import de.telnevio.data.database.PlantRegistrationTables.text
import de.telnevio.data.plant_registration.source.local.entities.PlantInstallerContactEntityDB
import de.telnevio.data.plant_registration.source.local.entities.PlantLocationContactEntityDB
import de.telnevio.data.plant_registration.source.local.entities.PlantOperatorContactEntityDB
import de.telnevio.data.plant_registration.source.local.entities.PlantOwnerContactEntityDB
import de.telnevio.data.plant_registration.source.local.entities.PlantProductDevicesEntityDB
import io.reactivex.Maybe
import io.reactivex.Single

// The plant registration DAOs over the installer database's tables (PlantRegistrationTables),
// with their @Query statements and the argument bound. Rx results run on subscription; a contact
// that is not stored fails the Single (Room's EmptyResultSetException is in room-rxjava2, which the
// build does not have).

private fun <T> List<T>.single(table: String, userId: String): T =
    firstOrNull() ?: throw NoSuchElementException("$table holds no row for $userId")

class PlantInstallerContactDao_Impl(db: RoomDatabase) : PlantInstallerContactDao {
    // The order must match PlantRegistrationTables.installer's columns exactly, because insertSql
    // binds by position, value i to parameter i+1. The Boolean isInstallerAccount binds as 1 or 0.
    // Every other value binds as its toString text.
    private val rows = PlantRegistrationTables.Rows<PlantInstallerContactEntityDB>(db, PlantRegistrationTables.installer, {
        listOf(it.userId, it.type, it.isInstallerAccount, it.taxId, it.customerNumber, it.title, it.company, it.lastName, it.firstName,
            it.streetName, it.streetNumber, it.zip, it.town, it.countryName, it.countryCode, it.latitude, it.longitude, it.phone, it.mobileNumber, it.email)
    }) {
        // Reading by column name means this order follows the entity's constructor, not the table;
        // flag turns any non-zero integer into true.
        PlantInstallerContactEntityDB(it.text("userId"), it.text("type"), it.flag("isInstallerAccount"), it.text("taxId"), it.text("customerNumber"),
            it.text("title"), it.text("company"), it.text("lastName"), it.text("firstName"), it.text("streetName"), it.text("streetNumber"),
            it.text("zip"), it.text("town"), it.text("countryName"), it.text("countryCode"), it.text("latitude"), it.text("longitude"),
            it.text("phone"), it.text("mobileNumber"), it.text("email"))
    }

    // Answers the number of rows removed: 0 when userId is not stored, at most 1 since userId is
    // the primary key.
    override fun delete(userId: String): Single<Int> =
        Single.fromCallable { rows.delete("DELETE FROM PlantInstallerContactEntityDB WHERE userId = ?", userId) }

    override fun getPlantRegistrationContacts(userId: String): Single<PlantInstallerContactEntityDB> = Single.fromCallable {
        // The primary key allows at most one row. An empty list throws inside fromCallable, and
        // the Single delivers that as its error rather than as a value.
        rows.query("SELECT * FROM PlantInstallerContactEntityDB WHERE userId = ?", userId).single("PlantInstallerContactEntityDB", userId)
    }

    // INSERT OR REPLACE: a contact whose userId is already stored replaces that row, in a
    // transaction run at call time.
    override fun insertPlantInstallerContact(contact: PlantInstallerContactEntityDB) = rows.insert(listOf(contact))
}

class PlantOwnerContactDao_Impl(db: RoomDatabase) : PlantOwnerContactDao {
    /**
     * The owner table has no flag columns, so every value here binds as text.
     */
    private val rows = PlantRegistrationTables.Rows<PlantOwnerContactEntityDB>(db, PlantRegistrationTables.owner, {
        listOf(it.userId, it.type, it.title, it.company, it.lastName, it.firstName, it.streetName, it.streetNumber, it.zip, it.town,
            it.countryName, it.countryCode, it.latitude, it.longitude, it.email, it.phone)
    }) {
        PlantOwnerContactEntityDB(it.text("userId"), it.text("type"), it.text("title"), it.text("company"), it.text("lastName"),
            it.text("firstName"), it.text("streetName"), it.text("streetNumber"), it.text("zip"), it.text("town"), it.text("countryName"),
            it.text("countryCode"), it.text("latitude"), it.text("longitude"), it.text("email"), it.text("phone"))
    }

    override fun delete(userId: String): Single<Int> =
        Single.fromCallable { rows.delete("DELETE FROM PlantOwnerContactEntityDB WHERE userId = ?", userId) }

    override fun getPlantOwnerContacts(userId: String): Single<PlantOwnerContactEntityDB> = Single.fromCallable {
        // As with the installer, a missing userId fails the Single with NoSuchElementException.
        rows.query("SELECT * FROM PlantOwnerContactEntityDB WHERE userId = ?", userId).single("PlantOwnerContactEntityDB", userId)
    }

    override fun insertPlantOwnerContact(contact: PlantOwnerContactEntityDB) = rows.insert(listOf(contact))
}

class PlantOperatorContactDao_Impl(db: RoomDatabase) : PlantOperatorContactDao {
    private val rows = PlantRegistrationTables.Rows<PlantOperatorContactEntityDB>(db, PlantRegistrationTables.operator, {
        // Both flags sit third and fourth, matching the operator table's columns, and bind as 1 or
        // 0.
        listOf(it.userId, it.type, it.isInstallerAccount, it.isOwnerAccount, it.title, it.company, it.lastName, it.firstName, it.streetName,
            it.streetNumber, it.zip, it.town, it.countryName, it.countryCode, it.latitude, it.longitude, it.email, it.phone)
    }) {
        PlantOperatorContactEntityDB(it.text("userId"), it.text("type"), it.flag("isInstallerAccount"), it.flag("isOwnerAccount"),
            it.text("title"), it.text("company"), it.text("lastName"), it.text("firstName"), it.text("streetName"), it.text("streetNumber"),
            it.text("zip"), it.text("town"), it.text("countryName"), it.text("countryCode"), it.text("latitude"), it.text("longitude"),
            it.text("email"), it.text("phone"))
    }

    override fun delete(userId: String): Single<Int> =
        Single.fromCallable { rows.delete("DELETE FROM PlantOperatorContactEntityDB WHERE userId = ?", userId) }

    override fun getPlantOperatorContacts(userId: String): Single<PlantOperatorContactEntityDB> = Single.fromCallable {
        rows.query("SELECT * FROM PlantOperatorContactEntityDB WHERE userId = ?", userId).single("PlantOperatorContactEntityDB", userId)
    }

    /**
     * Replaces any stored operator with the same userId.
     */
    override fun insertPlantOperatorContact(contact: PlantOperatorContactEntityDB) = rows.insert(listOf(contact))
}

class PlantLocationContactDao_Impl(db: RoomDatabase) : PlantLocationContactDao {
    /**
     * isBaseOwnerInfo is the third value and the table's only INTEGER column; the rest bind as
     * text.
     */
    private val rows = PlantRegistrationTables.Rows<PlantLocationContactEntityDB>(db, PlantRegistrationTables.location, {
        listOf(it.userId, it.type, it.isBaseOwnerInfo, it.streetName, it.streetNumber, it.zip, it.town, it.countryName, it.countryCode,
            it.latitude, it.longitude)
    }) {
        PlantLocationContactEntityDB(it.text("userId"), it.text("type"), it.flag("isBaseOwnerInfo"), it.text("streetName"),
            it.text("streetNumber"), it.text("zip"), it.text("town"), it.text("countryName"), it.text("countryCode"), it.text("latitude"),
            it.text("longitude"))
    }

    override fun delete(userId: String): Single<Int> =
        Single.fromCallable { rows.delete("DELETE FROM PlantLocationContactEntityDB WHERE userId = ?", userId) }

    override fun getPlantLocationContacts(userId: String): Single<PlantLocationContactEntityDB> = Single.fromCallable {
        rows.query("SELECT * FROM PlantLocationContactEntityDB WHERE userId = ?", userId).single("PlantLocationContactEntityDB", userId)
    }

    /**
     * Replaces any stored location with the same userId.
     */
    override fun insertPlantLocationContact(contact: PlantLocationContactEntityDB) = rows.insert(listOf(contact))
}

class PlantProductDevicesDao_Impl(db: RoomDatabase) : PlantProductDevicesDao {
    /**
     * The Int id binds as a long, and insertSql wraps it in nullif(?, 0). An id of 0 therefore
     * inserts NULL, and SQLite assigns the next AUTOINCREMENT id; any other id, e.g. 5, replaces
     * row 5.
     */
    private val rows = PlantRegistrationTables.Rows<PlantProductDevicesEntityDB>(db, PlantRegistrationTables.devices, {
        listOf(it.id, it.productId, it.productName, it.productDescription, it.productFamily, it.productBundleId, it.productBundleName,
            it.productSerialNumber, it.confirmationId, it.isNewDevice)
    }) {
        // The id is read with getInt, not as text, so the entity gets the key SQLite assigned.
        PlantProductDevicesEntityDB(it.getInt(it.getColumnIndexOrThrow("id")), it.text("productId"), it.text("productName"),
            it.text("productDescription"), it.text("productFamily"), it.text("productBundleId"), it.text("productBundleName"),
            it.text("productSerialNumber"), it.text("confirmationId"), it.flag("isNewDevice"))
    }

    /**
     * The whole list goes in one transaction; an exception from any row rolls back all of them.
     */
    override fun insertPlantProductDevices(devices: List<PlantProductDevicesEntityDB>) = rows.insert(devices)

    override fun insertPlantProductDevice(device: PlantProductDevicesEntityDB) = rows.insert(listOf(device))

    /**
     * The list is never null, so an empty table gives a Maybe that succeeds with an empty list
     * rather than completing empty.
     */
    override fun getPlantRegistrationDevices(): Maybe<List<PlantProductDevicesEntityDB>> =
        Maybe.fromCallable { rows.query("SELECT * FROM PlantProductDevicesEntityDB") }

    /**
     * Removes every device row at call time and drops the count. With AUTOINCREMENT, devices
     * inserted afterwards still get ids above the deleted ones.
     */
    override fun delete() {
        rows.delete("DELETE FROM PlantProductDevicesEntityDB")
    }
}
