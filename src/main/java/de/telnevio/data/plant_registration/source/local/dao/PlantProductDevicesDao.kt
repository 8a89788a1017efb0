/*
 * Room access to the whole product devices table, with no per-user filter: inserts of one or many
 * devices replace conflicting rows, the read returns a Maybe, and the delete runs synchronously.
 */
package de.telnevio.data.plant_registration.source.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.telnevio.data.plant_registration.source.local.entities.PlantProductDevicesEntityDB

import io.reactivex.Maybe

@Dao
interface PlantProductDevicesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlantProductDevices(devices: List<PlantProductDevicesEntityDB>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlantProductDevice(device: PlantProductDevicesEntityDB)

    @Query("SELECT * FROM PlantProductDevicesEntityDB")
    fun getPlantRegistrationDevices(): Maybe<List<PlantProductDevicesEntityDB>>

    /**
     * Has no WHERE clause, so it clears every stored device.
     */
    @Query("DELETE FROM PlantProductDevicesEntityDB")
    fun delete()

}
