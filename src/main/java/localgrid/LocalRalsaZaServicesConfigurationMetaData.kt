package localgrid

import com.google.gson.annotations.SerializedName as b_2

/**
 * The map is read from the "META" key and stays null when that key is absent.
 */
data class LocalRalsaZaServicesConfigurationMetaData(
    @b_2("META")
    val map: Map<String, String>? = null
)
