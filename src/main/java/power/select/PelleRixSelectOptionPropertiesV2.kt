/*
 * Gson model whose activeModel field carries the selectable string options.
 */
package power.select

import com.google.gson.annotations.SerializedName

data class PelleRixSelectOptionPropertiesV2(
    @SerializedName("activeModel") val activeModel: PelleRixSelectStringOptionsV2? = null,
)
