/*
 * Converts between free-text addresses and map coordinates with the Android Geocoder, and keeps
 * the screen's address text and last decoded address between calls. getLocationFromAddress turns
 * text into a LatLng, while getAddressFromLocation turns a LatLng into a map keyed by
 * AddressDecoder component names and keeps a successful result in addressMap. Geocoder failures
 * are caught in both directions and are never thrown to the caller.
 */
package de.telnevio.installer.features.plant_registration.viewmodel

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import de.telnevio.installer.base.presentation.viewmodel.BaseViewModel
import java.io.IOException

class FindLocationViewModel : BaseViewModel() {

    private lateinit var addressFromField: List<Address>

    /**
     * This is a plain holder for the address text, which only the caller sets, reads and resets.
     */
    private var placeAddress: String? = null
    fun getPlaceAddress() = placeAddress
    fun setPlaceAddress(address: String?) { placeAddress = address }
    fun resetPlaceAddress() {
        placeAddress = null
    }

    /**
     * Holds the last successful reverse-geocoding result. It stays empty until a lookup succeeds
     * and is not cleared when a later lookup fails.
     */
    private var addressMap: Map<String, String> = hashMapOf()
    fun getCurrentDecodedAddress() = addressMap

    fun getLocationFromAddress(street: String, context: Context): LatLng? {
        return with(Geocoder(context)) {
            try {
                // Only the best match is requested, so at most one address is considered.
                getFromLocationName(street, 1).also { addressFromField = it }
                if (addressFromField.isNotEmpty()) {
                    val address: Address = addressFromField[0]
                    return LatLng(address.latitude, address.longitude)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            // This is reached both when there is no result and after a caught exception, so null
            // covers both cases.
            null
        }
    }

    fun getAddressFromLocation(latLng: LatLng, context: Context): Map<String, String> {
        val geocoder = Geocoder(context)
        var addresses = listOf<Address>()
        var errorMessage = ""
        try {
            addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
            // On no result the map is left as it is, and the fallback below answers instead.
            // Address fields the geocoder leaves unset are stored as null values, despite the
            // non-null map type.
            if (addresses.isNotEmpty()) addressMap = mutableMapOf(
                    AddressDecoder.STREET.component to addresses[0].thoroughfare,
                    AddressDecoder.STREET_NUMBER.component to addresses[0].subThoroughfare,
                    AddressDecoder.ZIP_CODE.component to addresses[0].postalCode,
                    AddressDecoder.CITY.component to addresses[0].locality,
                    AddressDecoder.STATE.component to addresses[0].adminArea,
                    AddressDecoder.COUNTRY_CODE.component to addresses[0].countryCode,
                    AddressDecoder.COUNTRY_NAME.component to addresses[0].countryName,
                    AddressDecoder.LATITUDE.component to latLng.latitude.toString(),
                    AddressDecoder.LONGITUDE.component to latLng.longitude.toString()
            )
        } catch (ioException: IOException) {
            errorMessage = "Not available"
            // Catch network or other I/O problems.
        } catch (illegalArgumentException: IllegalArgumentException) {
            // Catch invalid latitude or longitude values.
            errorMessage = "Invalide Lat or Long"

        }
        // After an I/O failure or an invalid coordinate, only the message is returned under the
        // street key, and addressMap keeps its previous value.
        if (errorMessage.isNotEmpty())
            return mutableMapOf(
                    AddressDecoder.STREET.component to errorMessage
            )
        // This fallback only runs when the lookup succeeded with no address; after an exception
        // a map holding the error message under the street key is returned instead.
        if (addresses.isEmpty() && errorMessage.isEmpty())
            return mutableMapOf(
                    AddressDecoder.STREET.component to "No address found"
            )
        // At this point addressMap is the map just built from the first address.
        return addressMap
    }

    /**
     * These are the key names used in the maps that getAddressFromLocation returns; the enum
     * constants themselves are never stored.
     */
    enum class AddressDecoder(val component: String) {
        STREET("street"),
        STREET_NUMBER("streetNumber"),
        ZIP_CODE("zipCode"),
        CITY("city"),
        STATE("state"),
        COUNTRY_NAME("countryName"),
        COUNTRY_CODE("countryCode"),
        LATITUDE("latitude"),
        LONGITUDE("longitude")
    }
}
