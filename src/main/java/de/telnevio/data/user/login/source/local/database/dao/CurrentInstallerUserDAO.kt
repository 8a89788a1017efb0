/*
 * Room DAO for the CURRENT_INSTALLER_USER table.
 */
package de.telnevio.data.user.login.source.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.telnevio.data.user.login.source.local.database.entities.CurrentUserEntityDB

import io.reactivex.Single

@Dao
interface CurrentInstallerUserDAO {
    /**
     * A row whose userId already exists is replaced. Rows with other userIds stay in the table.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCurrentUser(device: CurrentUserEntityDB): Single<Long>

    /**
     * On an empty table, Room makes this Single fail instead of emitting.
     */
    @Query("SELECT * FROM CURRENT_INSTALLER_USER LIMIT 1;")
    fun getCurrentUser(): Single<CurrentUserEntityDB>

    /**
     * Unfiltered, so it removes every stored user.
     */
    @Query("DELETE FROM CURRENT_INSTALLER_USER;")
    fun deleteUser()
}
