/*
 * Bundles the user-facing texts of the location finder and an optional preset address into a
 * Parcelable, so they can be handed between Android components. writeToParcel and
 * LocationFinderConfigCreator must agree on the same seven-field order, and only the last field
 * may be null.
 */
package de.telnevio.apps.android.location.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Contains the strings shown by the location finder
 * and an optional pre-selected address.
 */
data class LocationFinderConfig(
        val locationRequestMessage: String,
        val locationRequestPositiveButton: String,
        val locationRequestNegativeButton: String,
        val locationFinderTitle: String,
        val searchPlaceholder: String,
        val doneButton: String,
        val preSelectedAddress: String?
) : Parcelable {
    override fun describeContents(): Int = 0x00

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(locationRequestMessage)
        writeString(locationRequestPositiveButton)
        writeString(locationRequestNegativeButton)
        writeString(locationFinderTitle)
        writeString(searchPlaceholder)
        writeString(doneButton)
        // This field is written last so that the creator's final readString call, which has no !!,
        // maps to it; writeString also accepts null.
        writeString(preSelectedAddress)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationFinderConfig> = LocationFinderConfigCreator()
    }

    class LocationFinderConfigCreator : Parcelable.Creator<LocationFinderConfig> {
        /**
         * The first six reads use !! and throw on null, while the seventh keeps null, so a missing
         * preset address survives the round trip.
         */
        override fun createFromParcel(parcel: Parcel): LocationFinderConfig =
                LocationFinderConfig(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString())

        override fun newArray(size: Int): Array<LocationFinderConfig?> = arrayOfNulls(size)
    }
}
