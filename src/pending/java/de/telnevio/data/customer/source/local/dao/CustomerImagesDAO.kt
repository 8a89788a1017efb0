/*
 * Room DAO for customer images, which are read and cleared as a whole and deleted singly by id.
 */
package de.telnevio.data.customer.source.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import de.telnevio.data.customer.source.local.entities.CustomerImage
import io.reactivex.Single

@Dao
interface CustomerImagesDAO {

    /**
     * Plain insert aborts on a duplicate key instead of replacing.
     */
    @Insert
    fun insertImages(images: List<CustomerImage>)

    @Query("SELECT * FROM CustomerImageTable")
    fun getImages(): Single<List<CustomerImage>>

    @Query("DELETE FROM CustomerImageTable WHERE id == :id")
    fun deleteImage(id: String): Single<Int>

    @Query("DELETE FROM CustomerImageTable")
    fun deleteAll(): Single<Int>
}
