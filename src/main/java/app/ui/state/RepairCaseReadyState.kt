/*
 * Ready state of the repair case, holding the loaded case.
 */
package app.ui.state

import de.telnevio.apps.android.core.entity.RepairCase

data class RepairCaseReadyState(val case: RepairCase) : RepairCaseState()
