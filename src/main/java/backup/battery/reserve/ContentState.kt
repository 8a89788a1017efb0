/*
 * Reserve content is loading, empty, or data with a percent, optional watt-hours and a
 * set-in-progress flag.
 */
package backup.battery.reserve

sealed class ContentState {
    data object InitLoading : ContentState()
    data class Data(
        val reserveInPercent: Int,
        val reserveInWh: Double?,
        val isSetLoading: Boolean,
    ) : ContentState()

    data object Empty : ContentState()
}
