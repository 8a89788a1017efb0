package de.telnevio.installer.base.presentation.view.extension

import java.text.DecimalFormat

/**
 * this converter used mainly for consumption and return pair of String, String
 * first string is converted unit ranging from wh, kwh to mwh then gwh
 * second string is unit name from wh, kwh to mwh then gwh
 */
fun Double.toWattHourUnit(): Pair<String, String> {
    // The unit is chosen by magnitude, so negative values scale like positive ones and keep their
    // sign in the result.
    val absoluteConsumption = Math.abs(this)
    val unit: String
    val toUnitBase: Double
    val decimalFormat: DecimalFormat
    when {
        // Thresholds sit at ten times each unit, so a unit is only used from 10 onward: 9999 Wh
        // stays "9999 Wh", 10000 Wh becomes "10.00 kWh".
        absoluteConsumption >= 10000000000.0 -> {
            decimalFormat = DecimalFormat("#0.000");
            toUnitBase = 1000000000.0;
            unit = "GWh"
        }
        absoluteConsumption >= 10000000.0 -> {
            decimalFormat = DecimalFormat("#0.000");
            toUnitBase = 1000000.0;
            unit = "MWh"
        }
        absoluteConsumption >= 10000.0 -> {
            decimalFormat = DecimalFormat("#0.00");
            toUnitBase = 1000.0;
            unit = "kWh"
        }
        else -> {
            decimalFormat = DecimalFormat("#0");
            toUnitBase = 1.0;
            unit = "Wh"
        }
    }

    // DecimalFormat rounds half-even, so 12345 Wh gives "12.35" and 12355 gives "12.36".
    val result = decimalFormat.format(this / toUnitBase)

    return Pair(result, unit)
}

fun Double.toWattUnitLiveEnergy(): Pair<String, String> {
    val unit = "W"
    val result: String =
        if(this.isNaN()){
            "--"
        }else{
            // NaN is shown as "--"; any other value is rounded to a whole number of watts.
            DecimalFormat("#0").format(this)
        }
    return Pair(result, unit)
}

fun Double.toKiloUnitWithOneDecimal(): Pair<String, String> {
    val unit = "kWh"

    // Divides by 1000 with one decimal, e.g. 1234 becomes "1.2"; NaN is replaced with "--" below.
    val newValue = DecimalFormat("#0.0")
        .format(this / 1000)

    return Pair(if(this.isNaN()) "--" else newValue, unit)
}

/**
 * this converter returns pair of String, String
 * first string is the converted value ranging from w, kw to mw then gw
 * second string is unit name from w, kw to mw then gw
 */
fun Double.toWattUnit(): Pair<String, String> {
    val absoluteConsumption = Math.abs(this)
    val unit: String
    val toUnitBase: Double
    val decimalFormat: DecimalFormat

    when {
        // Same scaling as toWattHourUnit: 25000 W gives "25.00 kW".
        absoluteConsumption >= 10000000000.0 -> {
            decimalFormat = DecimalFormat("#0.000");
            toUnitBase = 1000000000.0;
            unit = "GW"
        }
        absoluteConsumption >= 10000000.0 -> {
            decimalFormat = DecimalFormat("#0.000");
            toUnitBase = 1000000.0;
            unit = "MW"
        }
        absoluteConsumption >= 10000.0 -> {
            decimalFormat = DecimalFormat("#0.00");
            toUnitBase = 1000.0;
            unit = "kW"
        }
        else -> {
            decimalFormat = DecimalFormat("#0");
            toUnitBase = 1.0;
            unit = "W"
        }
    }

    val result = decimalFormat.format(this / toUnitBase)

    return Pair(result, unit)
}

/**
 * this converter returns pair of String, String
 * first string is the converted value ranging from wp, kwp to mwp then gwp
 * second string is unit name from wp, kwp to mwp then gwp
 */
fun Double.toWattPeekUnit(): Pair<String, String> {
    val absoluteConsumption = Math.abs(this)
    val unit: String
    val toUnitBase: Double
    val decimalFormat: DecimalFormat
    when {
        // Same scaling as toWattHourUnit, with peak units.
        absoluteConsumption >= 10000000000.0 -> {
            decimalFormat = DecimalFormat("#0.000");
            toUnitBase = 1000000000.0;
            unit = "GWp"
        }
        absoluteConsumption >= 10000000.0 -> {
            decimalFormat = DecimalFormat("#0.000");
            toUnitBase = 1000000.0;
            unit = "MWp"
        }
        absoluteConsumption >= 10000.0 -> {
            decimalFormat = DecimalFormat("#0.00");
            toUnitBase = 1000.0;
            unit = "kWp"
        }
        else -> {
            decimalFormat = DecimalFormat("#0");
            toUnitBase = 1.0;
            unit = "Wp"
        }
    }

    val result = decimalFormat.format(this / toUnitBase)

    return Pair(result, unit)
}
