/*
 * Room access to operator contacts stored per user, with a reactive lookup and delete and a
 * blocking insert that replaces on a primary-key conflict.
 */
package de.telnevio.data.plant_registration.source.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.telnevio.data.plant_registration.source.local.entities.PlantOperatorContactEntityDB

import io.reactivex.Single

@Dao
interface PlantOperatorContactDao {

    @Query("DELETE FROM PlantOperatorContactEntityDB WHERE userId = :userId")
    fun delete(userId: String): Single<Int>

    /**
     * Fails with an error instead of emitting when the user has no stored operator contact.
     */
    @Query("SELECT * FROM PlantOperatorContactEntityDB WHERE userId = :userId")
    fun getPlantOperatorContacts(userId: String): Single<PlantOperatorContactEntityDB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlantOperatorContact(contact: PlantOperatorContactEntityDB)

}
