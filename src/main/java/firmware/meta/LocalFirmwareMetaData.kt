/*
 * Gson-mapped firmware metadata: a nullable map of strings read from the "META" key.
 */
package firmware.meta

data class LocalFirmwareMetaData(
    @com.google.gson.annotations.SerializedName("META")
    var map: Map<String, String>? = null,
)
