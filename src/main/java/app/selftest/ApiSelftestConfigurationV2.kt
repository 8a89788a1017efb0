/*
 * Gson model for self-test configuration: optional test data plus a flag that asks for a self-test
 * start.
 */
package app.selftest

import com.google.gson.annotations.SerializedName

data class ApiSelftestConfigurationV2(
    @SerializedName("selfTest")
    val selfTest: ApiSelftestDataV2? = null,

    @SerializedName("startSelfTest")
    val startSelfTest: Boolean? = null
)
