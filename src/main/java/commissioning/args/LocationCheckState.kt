package commissioning.args

/**
 * The location permission as the location assistance finds it on opening: [isChecking] while the
 * permission is still to be asked (no rationale due: not declined before), [hasError] when it is
 * already granted (no question needed).
 */
data class LocationCheckState(val isChecking: Boolean, val hasError: Boolean)
