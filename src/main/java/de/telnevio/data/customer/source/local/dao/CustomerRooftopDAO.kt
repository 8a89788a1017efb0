/*
 * Room DAO reading, bulk-replacing and clearing rooftop rows in the rooftop table.
 */
package de.telnevio.data.customer.source.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.telnevio.data.customer.source.local.entities.CustomerRooftop
import io.reactivex.Single

@Dao
interface CustomerRooftopDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCustomerRooftop(rooftopList: List<CustomerRooftop>)

    /**
     * An empty list is emitted when the user has no rooftops.
     */
    @Query("SELECT * FROM CustomerRoofTopTable WHERE userId = :userId")
    fun getCustomerRooftop(userId: String): Single<List<CustomerRooftop>>

    /**
     * Clears every user's rooftops and emits the deleted row count.
     */
    @Query("DELETE FROM CustomerRoofTopTable")
    fun deleteAll(): Single<Int>

}
