/*
 * Each history period pairs a request parameter with a date pattern; WEEK reuses DAY's pattern.
 */
package de.telnevio.apps.android.core.entity

enum class HistoryPeriod(val param: String, val pattern: String) {
    DAY("Day", "yyyy-MM-dd"),
    WEEK("Week", "yyyy-MM-dd"),
    MONTH("Month", "yyyy-MM"),
    YEAR("Year", "yyyy"),
    TOTAL("Total", "")
}
