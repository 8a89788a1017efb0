package formatting

import java.util.Locale

/**
 * A peak power in kWp as the profile shows it: value and unit, in kWp from 1 kWp, in MWp from
 * 1000 kWp, in Wp below 1 kWp; "--" when unknown.
 */
fun Float.toValueAndUnit(): Pair<String, String> = when {
    isNaN() -> "--" to "kWp"
    this >= 1000f -> String.format(Locale.getDefault(), "%.2f", this / 1000f) to "MWp"
    this >= 1f -> String.format(Locale.getDefault(), "%.2f", this) to "kWp"
    else -> String.format(Locale.getDefault(), "%.0f", this * 1000f) to "Wp"
}
