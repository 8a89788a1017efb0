/*
 * Room DAO storing, reading and clearing per-user contact rows in the contact table.
 */
package de.telnevio.data.customer.source.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.telnevio.data.customer.source.local.entities.CustomerContact
import io.reactivex.Single

@Dao
interface CustomerContactDAO {

    /**
     * REPLACE swaps out an existing contact with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCustomerContact(contact: CustomerContact)

    @Query("SELECT * FROM CustomerContactTable WHERE userId = :userId")
    fun getCustomerContact(userId: String): Single<CustomerContact>

    /**
     * Clears contacts of all users.
     */
    @Query("DELETE FROM CustomerContactTable")
    fun deleteAll(): Single<Int>

}
