package api.gms.activepower

/**
 * Maximum and minimum are both optional longs in watts, and the class does not check that minimum
 * is at most maximum.
 */
data class ApiGmsActivePowerWattsOptionsSetPointV1(
    @D6.b_2("maximum")
    val maximum: Long? = null,
    @D6.b_2("minimum")
    val minimum: Long? = null,
)
