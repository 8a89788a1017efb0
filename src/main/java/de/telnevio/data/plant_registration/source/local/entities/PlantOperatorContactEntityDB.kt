/*
 * Room table row holding one user's plant operator contact details (name, company, address, email
 * and phone) plus installer and owner account flags, keyed by userId.
 */
package de.telnevio.data.plant_registration.source.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room names the table after this class, and the userId key allows one row per user.
 */
@Entity
data class PlantOperatorContactEntityDB(
    @PrimaryKey var userId:String,
    var type:String,
    var isInstallerAccount: Boolean,
    var isOwnerAccount: Boolean,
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
    var email: String,
    var phone: String
)
