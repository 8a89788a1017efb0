/*
 * Defines the two title values, MR and MRS.
 */
package de.telnevio.sdk.entity

enum class StakeholderTitle { MR, MRS }
