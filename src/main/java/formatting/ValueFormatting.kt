package formatting

import app.ui.formatPower

/**
 * A power in W (the installation's values, as the energy balance formats the same value) as the
 * profile shows it: value and unit such as "5 kW", by the app's formatPower; "--" when unknown.
 */
fun Float.toValueAndUnit(): Pair<String, String> = when {
    isNaN() -> "--" to "kW"
    else -> formatPower(toDouble())
}
