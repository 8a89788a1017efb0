/*
 * Declares a Room table of product devices, each row recording one device's product, family,
 * bundle, serial number, confirmation id and whether it is new.
 */
package de.telnevio.data.plant_registration.source.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because id is autoGenerate, Room treats an id of 0 as unset on insert and assigns the next row
 * id, so new rows can pass 0.
 */
@Entity
data class PlantProductDevicesEntityDB(
    @PrimaryKey(autoGenerate = true) var id: Int,
    var productId: String,
    var productName: String,
    var productDescription: String,
    var productFamily: String,
    var productBundleId: String,
    var productBundleName: String,
    var productSerialNumber: String,
    var confirmationId: String,
    var isNewDevice: Boolean
)
