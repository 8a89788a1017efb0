/*
 * Room DAO for two per-user tables, consumption data and consumption details, each read and
 * replaced by userId.
 */
package de.telnevio.data.customer.source.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.telnevio.data.customer.source.local.entities.ConsumptionData
import de.telnevio.data.customer.source.local.entities.ConsumptionDetailsDBEntity
import io.reactivex.Single

@Dao
interface ConsumptionDataDAO {

    /**
     * REPLACE overwrites any existing row with the same userId primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConsumptionData(consumptionData: ConsumptionData)

    /**
     * Room's Single errors rather than emitting when no row matches the userId.
     */
    @Query("SELECT * FROM ConsumptionDataTable WHERE userId = :userId")
    fun getConsumptionData(userId: String): Single<ConsumptionData>

    /**
     * Emits the number of deleted rows; the details table is left untouched.
     */
    @Query("DELETE FROM ConsumptionDataTable")
    fun deleteAll(): Single<Int>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConsumptionDetails(consumptionDetails: ConsumptionDetailsDBEntity): Long

    @Query("SELECT * FROM ConsumptionDetailsTable WHERE userId = :userId")
    fun getConsumptionDetails(userId: String): Single<ConsumptionDetailsDBEntity>
}
