/*
 * Room access to location contacts filtered by user id: reads and deletes are RxJava Singles,
 * while the insert blocks the calling thread and replaces any row sharing its primary key.
 */
package de.telnevio.data.plant_registration.source.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.telnevio.data.plant_registration.source.local.entities.PlantLocationContactEntityDB

import io.reactivex.Single

@Dao
interface PlantLocationContactDao {

    /**
     * Emits how many rows were removed, which is zero if none matched.
     */
    @Query("DELETE FROM PlantLocationContactEntityDB WHERE userId = :userId")
    fun delete(userId: String): Single<Int>

    @Query("SELECT * FROM PlantLocationContactEntityDB WHERE userId = :userId")
    fun getPlantLocationContacts(userId: String): Single<PlantLocationContactEntityDB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlantLocationContact(contact: PlantLocationContactEntityDB)

}
