/*
 * Enumerates four stakeholder roles: OWNER, INSTALLER, OPERATOR and UNKNOWN.
 */
package de.telnevio.sdk.entity

enum class StakeholderType { OWNER, INSTALLER, OPERATOR, UNKNOWN }
