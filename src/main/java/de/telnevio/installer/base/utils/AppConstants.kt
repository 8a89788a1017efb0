package de.telnevio.installer.base.utils

import java.util.Locale

/**
 * region is a getter, so it reads Locale.getDefault() on every access and follows locale changes
 * at runtime instead of being fixed when the object loads.
 */
object AppConstants {

    /* JP and US use their own country code as region, every other country falls back to MOW. */
    val region: String
        get() = when (Locale.getDefault().country) {
            "JP", "US" -> Locale.getDefault().country
            else -> GET_PRODUCTS_REGION_MOW
        }

    const val CSV_COUNTRIES_FILE = "CountriesList.csv"

    const val CRASH_REPORT_ENABLED = "crash_analytics_enabled"

    /* Date formats */
    const val YEAR_DATE_FORMAT = "yyyy"
    /**
     * MM must stay uppercase, because in Java date patterns lowercase mm means minutes.
     */
    const val MONTH_DATE_FORMAT = "yyyy-MM"
    /**
     * Despite the name, this is a full calendar date: four-digit year, month and day.
     */
    const val DAY_WEEK_FORMAT = "yyyy-MM-dd"

    /* Product query parameters */
    const val GET_PRODUCTS_REGION_MOW = "MOW"
    const val GET_PRODUCTS_WITH_GUIDELINES = "Guidelines"
    const val GET_PRODUCTS_WITH_DOCUMENTATION = "Documentation"
    const val GET_PRODUCTS_WITH_ERRORINFOS = "ErrorInfos"

    const val ENERGY_APP_PLAYSTORE_LINK =
        "https://play.google.com/store/apps/details?id=de.telnevio.energy"

    const val DASH = "-"
    const val DOUBLEDASH = "--"

    const val LOGS_LEVEL_WARNING = "Warning"
    const val LOGS_LEVEL_ERROR = "Error"

    /* Energy and Power values with its appropriate units*/
    const val KILOWATT_HOUR = "kWh"
    const val MEGAWATT_HOUR = "MWh"
    const val GIGAWATT_HOUR = "GWh"
    const val KILOWATT = "kW"
    /**
     * Unit symbols are case-sensitive: "MW" is megawatt, while "mW" would mean milliwatt.
     */
    const val MEGAWATT = "MW"
    const val GIGAWATT = "GW"
    const val KILOWATTPEAK = "kWp"
    const val MEGAWATTPEAK = "MWp"
    const val GIGAWATTPEAK = "GWp"
    const val KILO_GRAM = "kg"
    /**
     * "t" is the metric tonne, so 1 t equals 1000 kg.
     */
    const val TIRA_GRAM = "t"

    /* Power values with its appropriate units */
    const val WATT = "W"
    const val WATTPEAK = "Wp"
    const val WATT_HOUR = "Wh"
}
