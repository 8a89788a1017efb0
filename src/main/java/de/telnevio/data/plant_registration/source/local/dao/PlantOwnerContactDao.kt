/*
 * Room access to owner contacts by user id: the delete and read are RxJava Singles, and the insert
 * is synchronous and overwrites a conflicting row.
 */
package de.telnevio.data.plant_registration.source.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.telnevio.data.plant_registration.source.local.entities.PlantOwnerContactEntityDB

import io.reactivex.Single

@Dao
interface PlantOwnerContactDao {

    /**
     * Emits the deleted row count, so zero means the user had no owner contact.
     */
    @Query("DELETE FROM PlantOwnerContactEntityDB WHERE userId = :userId")
    fun delete(userId: String): Single<Int>

    @Query("SELECT * FROM PlantOwnerContactEntityDB WHERE userId = :userId")
    fun getPlantOwnerContacts(userId: String): Single<PlantOwnerContactEntityDB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlantOwnerContact(contact: PlantOwnerContactEntityDB)

}
