/*
 * Holds a string-to-string map that Gson reads from the JSON key "META"; equality, hashing and
 * text form depend on that map alone.
 */
package app.gridconfig

import com.google.gson.annotations.SerializedName

class LocalGridConfigurationMetaData {

    @SerializedName("META")
    val map: Map<String, String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalGridConfigurationMetaData) return false

        if (map != other.map) return false

        return true
    }

    override fun hashCode(): Int {
        return map?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "LocalGridConfigurationMetaData(map=$map)"
    }
}
