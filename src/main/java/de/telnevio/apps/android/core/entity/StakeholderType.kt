/*
 * Enumerates four stakeholder roles: owner, installer, operator and UNKNOWN; the annotation marks
 * the whole enum deprecated.
 */
package de.telnevio.apps.android.core.entity

@Deprecated("Should use the one that is in DeviceCloud files")
enum class StakeholderType {
    OWNER,
    INSTALLER,
    OPERATOR,
    UNKNOWN,
}
