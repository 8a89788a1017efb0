/*
 * Holds per-locale date and time patterns in a companion object, read as DateConstants constants.
 */
package de.telnevio.domain

class DateConstants {

    companion object {
        const val SMA_DATE_FORMAT_DE = "dd.MM.yyyy"
        const val SMA_DATE_FORMAT_US = "yyyy-MM-dd"
        const val SMA_DATE_FORMAT_UK = "dd/MM/yyyy"
        const val SMA_TIME_FORMAT_DE = "HH:mm"
        /**
         * Twelve-hour clock with an AM/PM marker, unlike the 24-hour DE and UK patterns.
         */
        const val SMA_TIME_FORMAT_US = "hh:mm a"
        const val SMA_TIME_FORMAT_UK = "HH:mm"
        /**
         * Same zone-less pattern that ExtensionsKt uses to format timestamps.
         */
        const val SMA_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
