/*
 * Each history period pairs a request parameter name with a date pattern.
 */
package de.telnevio.sdk.entity

enum class HistoryPeriod(val param: String, val pattern: String) {
    DAY("Day", "yyyy-MM-dd"), WEEK("Week", "yyyy-MM-dd"), MONTH("Month", "yyyy-MM"), YEAR("Year", "yyyy"), TOTAL("Total", "")
}
