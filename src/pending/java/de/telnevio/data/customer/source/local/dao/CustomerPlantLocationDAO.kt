/*
 * Room DAO storing, reading and clearing per-user plant location rows.
 */
package de.telnevio.data.customer.source.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.telnevio.data.customer.source.local.entities.CustomerPlantLocation
import io.reactivex.Single

@Dao
interface CustomerPlantLocationDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlantLocation(contact: CustomerPlantLocation)

    /**
     * The Single errors when the user has no stored location.
     */
    @Query("SELECT * FROM CustomerPlantLocationTable WHERE userId = :userId")
    fun getPlantLocation(userId: String): Single<CustomerPlantLocation>

    /**
     * Deletes every user's locations and emits how many rows went.
     */
    @Query("DELETE FROM CustomerPlantLocationTable")
    fun deleteAll(): Single<Int>

}
