/*
 * Models the state of an electric-vehicle charging point: whether a car is connected and charging,
 * the charging mode, energy charged so far and still to charge, start and end times, and separate
 * health for the charger and the car. Mode and Health are sealed classes, so a `when` over them
 * can cover every case without an else branch. Health defines its own ordering so that two health
 * values can be compared by severity.
 */
package de.telnevio.sdk.entity

import org.threeten.bp.LocalDateTime

data class EMobility(
        val charging: Boolean,
        val mode: Mode,
        val connected: Boolean,
        val disconnectOnFull: Boolean,
        val energyCharged: Float,
        val energyToBeCharged: Float,
        val start: LocalDateTime?,
        val homeManagerEnd: LocalDateTime?,
        val plannedEnd: LocalDateTime?,
        val isSwitchFast: Boolean,
        val chargerHealth: Health,
        val carHealth: Health) {

    sealed class Mode {

        object NONE : Mode()

        object FAST : Mode()

        object PV : Mode()

        object FORECAST : Mode()

        /**
         * Only the error mode carries a message; every other mode is a singleton object.
         */
        class ERROR(val message: String) : Mode()

        object WARNING : Mode()

        object UNKNOWN : Mode()
    }

    sealed class Health {

        object OK : Health()

        object WARNING : Health()

        class ERROR(val type: Type, val message: String) : Health() {

            /**
             * Enum order sets how errors rank in compareTo, so ALARM < COMMUNICATION < OFF; for
             * example ERROR(OFF, …) compares greater than ERROR(ALARM, …), and their messages are
             * ignored.
             */
            enum class Type {
                ALARM,
                COMMUNICATION,
                OFF
            }
        }

        object UNKNOWN : Health()

        // Severity order: UNKNOWN < OK < WARNING < ERROR; errors are ordered by their type
        operator fun compareTo(o: Health): Int = when (this) {
            /**
             * Because compareTo is an operator, Health values work with < and >; two UNKNOWN
             * values give 0.
             */
            UNKNOWN -> when (o) {
                UNKNOWN -> 0
                else -> -1
            }
            OK -> when (o) {
                UNKNOWN -> 1
                OK -> 0
                else -> -1
            }
            WARNING -> when (o) {
                UNKNOWN, OK -> 1
                WARNING -> 0
                else -> -1
            }
            is ERROR -> when (o) {
                UNKNOWN, OK, WARNING -> 1
                is ERROR -> type.compareTo(o.type)
            }
        }
    }
}
