/*
 * Declares a Room table of plant-owner contact records, one row per userId, holding name, company,
 * postal address, coordinates, email and phone.
 */
package de.telnevio.data.plant_registration.source.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every column is a non-null String, so latitude and longitude must be parsed before any numeric
 * use.
 */
@Entity
data class PlantOwnerContactEntityDB (
    @PrimaryKey var userId: String,
    var type: String,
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
    var phone: String,
)
