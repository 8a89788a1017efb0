/*
 * Lists the two titles a stakeholder can carry: MR or MRS.
 */
package de.telnevio.apps.android.core.entity

enum class StakeholderTitle {
    MR,
    MRS,
}
