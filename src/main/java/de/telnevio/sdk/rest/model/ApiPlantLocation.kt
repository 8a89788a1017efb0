/*
 * Gson-mapped location data of a plant, with timezone, currency code and address, each nullable;
 * the property planTimezone still reads the JSON key timezone.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

internal class ApiPlantLocation(
    @SerializedName("plantId") val plantId: String?,
    @SerializedName("name") val plantName: String?,
    @SerializedName("description") val plantDescription: String?,
    @SerializedName("timezone") val planTimezone: String?,
    @SerializedName("currencyCode3") val plantCurrencyCode3: String?,
    @SerializedName("address") val plantAddress: ApiPlantAddressDetails?,
)
