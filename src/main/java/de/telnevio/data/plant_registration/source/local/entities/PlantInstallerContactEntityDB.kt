/*
 * One row per user holds that user's installer contact, keyed by user id, so a replacing insert
 * overwrites the earlier contact.
 */
package de.telnevio.data.plant_registration.source.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table takes the class name, which is the name the installer DAO queries use; all properties
 * are non-null, so Room makes every column NOT NULL.
 */
@Entity
data class PlantInstallerContactEntityDB(

    @PrimaryKey var userId: String, // Indicates for which user that particular contact has been created
    var type: String,
    var isInstallerAccount: Boolean,
    var taxId: String,
    var customerNumber: String,
    var title: String,
    var company: String,
    var lastName: String,
    var firstName: String,
    var streetName: String,
    var streetNumber: String,
    var zip: String,
    var town: String,
    var countryName: String,
    var countryCode: String,
    var latitude: String,
    var longitude: String,
    var phone: String,
    var mobileNumber: String,
    var email: String

)
