/*
 * Room access to installer contacts per user: the insert runs synchronously and overwrites a row
 * with the same key, while deletion and lookup by user id are RxJava Singles.
 */
package de.telnevio.data.plant_registration.source.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.telnevio.data.plant_registration.source.local.entities.PlantInstallerContactEntityDB

import io.reactivex.Single

@Dao
interface PlantInstallerContactDao {

    @Query("DELETE FROM PlantInstallerContactEntityDB WHERE userId = :userId")
    fun delete(userId: String): Single<Int>

    /**
     * If no row matches the user id, the Single fails rather than emitting.
     */
    @Query("SELECT * FROM PlantInstallerContactEntityDB WHERE userId = :userId")
    fun getPlantRegistrationContacts(userId: String): Single<PlantInstallerContactEntityDB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlantInstallerContact(contact: PlantInstallerContactEntityDB)

}
