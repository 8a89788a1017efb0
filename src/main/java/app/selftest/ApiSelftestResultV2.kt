package app.selftest

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.digitaltwin.network.endpoint.selftest.v2.model.ApiSelftestOutcomeV2

/**
 * Self-test results
 */
data class ApiSelftestResultV2(
    /**
     * The disconnection time in seconds.
     */
    @SerializedName("disconnectionTimeInSeconds")
    val disconnectionTimeInSeconds: Double? = null,

    /**
     * The measured value.
     */
    @SerializedName("measuredValue")
    val measuredValue: ApiValueUnitV2? = null,

    /**
     * The norm value.
     */
    @SerializedName("normValue")
    val normValue: ApiValueUnitV2? = null,

    /**
     * Name of the subtest.
     */
    @SerializedName("subtestName")
    val subtestName: String? = null,

    @SerializedName("testOutcomeTagName")
    val testOutcomeTagName: ApiSelftestOutcomeV2? = null,

    /**
     * The timestamp of the result.
     */
    @SerializedName("timestamp")
    val timestamp: String? = null
)
