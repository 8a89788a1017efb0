package app.api.timeoptions

import com.google.gson.annotations.SerializedName as b_2
import de.telnevio.apps.android.digitaltwin.network.endpoint.time.v2.model.options.ApiTimeOptionsRestrictionV2

/**
 * Time options with their property restrictions.
 *
 * @param xPropertyRestrictions
 */
public data class ApiTimeOptionsTimeV2(
    @b_2("x-propertyRestrictions")
    val xPropertyRestrictions: List<ApiTimeOptionsRestrictionV2>? = null,
)
