/*
 * Carries a resolved address as plain strings plus latitude and longitude, and turns it into an
 * Android Parcel so it can be passed between components. writeToParcel writes the nine fields in a
 * fixed order, and LocationDataCreator rebuilds the object by reading them back in that same
 * order, so both sides must change together.
 */
package de.telnevio.apps.android.location.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Container for all return values of this library,
 * mostly as plain strings.
 */
data class LocationData(
        val street: String,
        val streetNumber: String,
        val zip: String,
        val city: String,
        val state: String,
        val country: String,
        val countryCode: String,
        val latitude: Double,
        val longitude: Double
) : Parcelable {
    override fun describeContents() = 0x00

    /**
     * The field order here is the parcel layout: seven strings, then the two doubles, matching the
     * read sequence in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(street)
        writeString(streetNumber)
        writeString(zip)
        writeString(city)
        writeString(state)
        writeString(country)
        writeString(countryCode)
        writeDouble(latitude)
        writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationData> = LocationDataCreator()
    }

    class LocationDataCreator : Parcelable.Creator<LocationData> {
        /**
         * Each readString result is forced non-null with !!, so a parcel holding a null string
         * throws a NullPointerException instead of yielding a LocationData.
         */
        override fun createFromParcel(parcel: Parcel): LocationData =
                LocationData(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readDouble(),
                        parcel.readDouble())

        override fun newArray(size: Int): Array<LocationData?> = arrayOfNulls(size)
    }
}
