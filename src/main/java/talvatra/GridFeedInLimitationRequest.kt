/*
 * Gson wrapper that nests the residential feed-in limitation settings under a "residential" JSON
 * key.
 */
package talvatra

import com.google.gson.annotations.SerializedName

data class GridFeedInLimitationRequest(
    @SerializedName("residential")
    private val residential: ResidentialRalsaZaRequest
) {
    override fun toString(): String = "ApiRalsaZaFeedInLimitationRequest(residential=$residential)"
}
