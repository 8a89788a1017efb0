package api.gms.activepower

/**
 * The options answer of the active power watts twin (read by `api.power.ConstantPowerApi.fetchOptions`
 * and the options mapping): its content under "properties", as the other twins' options.
 */
data class PowerOptions(
    @com.google.gson.annotations.SerializedName("properties")
    val activePowerProperties: ApiGmsActivePowerWattsOptionsPropertiesV1? = null,
)
