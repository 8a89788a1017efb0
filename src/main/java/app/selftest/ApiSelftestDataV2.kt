/*
 * Gson model for one self-test run, holding its subtest results, overall status, test tag name and
 * timestamp.
 */
package app.selftest

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.digitaltwin.network.endpoint.selftest.v2.model.ApiSelftestStatusV2
import de.telnevio.apps.android.digitaltwin.network.endpoint.selftest.v2.model.ApiSelftestTagNameV2

/**
 * The timestamp stays a raw string with no parsing here, and every field is null when its key is
 * absent.
 */
data class ApiSelftestDataV2(
    @SerializedName("selfTestResults")
    val selfTestResults: List<ApiSelftestResultV2>? = null,

    @SerializedName("selfTestStatus")
    val selfTestStatus: ApiSelftestStatusV2? = null,

    @SerializedName("testTagName")
    val testTagName: ApiSelftestTagNameV2? = null,

    @SerializedName("timestamp")
    val timestamp: String? = null,
)
