/*
 * Room DAO for OfflineDocument rows: it reads every row as a Single, and inserts or deletes one
 * row at a time.
 */
package de.telnevio.data.service.source.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.telnevio.data.service.source.entities.OfflineDocument
import io.reactivex.Single

@Dao
interface OfflineDocumentDao {

    @Query("SELECT * FROM OfflineDocument")
    fun getAll(): Single<List<OfflineDocument>>

    /**
     * REPLACE overwrites the row with the same productId, documentName and url, for example to
     * store a new localPath or version.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(offlineDocument: OfflineDocument)

    /**
     * Room finds the row to delete by its composite primary key.
     */
    @Delete
    fun delete(offlineDocument: OfflineDocument)
}
