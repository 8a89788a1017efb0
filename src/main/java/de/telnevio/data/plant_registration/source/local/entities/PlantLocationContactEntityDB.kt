/*
 * Room table row holding one user's plant location address, keyed by userId, with coordinates
 * stored as strings.
 */
package de.telnevio.data.plant_registration.source.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room names the table after this class, and the userId key allows one row per user.
 */
@Entity
data class PlantLocationContactEntityDB(
    
    @PrimaryKey var userId:String,
    var type:String,
    var isBaseOwnerInfo: Boolean,
    var streetName: String,
    var streetNumber: String,
    var zip: String,
    var town: String,
    var countryName: String,
    var countryCode: String,
    var latitude: String,
    var longitude: String,
)
