/*
 * Gson-filled reply holding a plant id that stays null if the JSON has no plantId; equality and
 * hash code depend on that id alone.
 */
package talvatra

import com.google.gson.annotations.SerializedName

class TalvaTraResponse {
    @SerializedName("plantId")
    val plantId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TalvaTraResponse) return false
        if (plantId != other.plantId) return false
        return true
    }

    override fun hashCode(): Int = plantId?.hashCode() ?: 0

    override fun toString(): String = "ApiTalvaTraResponse(plantId=$plantId)"
}
