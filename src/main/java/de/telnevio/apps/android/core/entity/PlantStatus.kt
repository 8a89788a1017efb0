/*
 * Enumerates a plant's possible states, including communication faults, OFF and UNKNOWN.
 */
package de.telnevio.apps.android.core.entity

enum class PlantStatus {
    ALARM,
    COMMUNICATION_FAULT,
    COMMUNICATION_MONITORING_FAULT,
    OFF,
    OK,
    WARNING,
    UNKNOWN,
}
