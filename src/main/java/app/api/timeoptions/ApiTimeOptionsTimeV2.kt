package app.api.timeoptions

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.digitaltwin.network.endpoint.time.v2.model.options.ApiTimeOptionsRestrictionV2

/**
 * Time options with their property restrictions.
 *
 * @param xPropertyRestrictions
 */
public data class ApiTimeOptionsTimeV2(
    @SerializedName("x-propertyRestrictions")
    val xPropertyRestrictions: List<ApiTimeOptionsRestrictionV2>? = null,
)
