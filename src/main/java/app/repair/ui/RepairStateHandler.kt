/*
 * Routes a value from an observer by the type given at construction. Type 0 treats the owner as a
 * RepairActivity and hands the data, cast to GuidelinesState, to RepairDataHandler. Any other type
 * casts the data to Boolean and the owner to CustomerCreationActivity, then restarts that screen.
 * A mismatched owner or data type throws ClassCastException at the cast.
 */
package app.repair.ui

import android.content.Intent
import androidx.core.view.isVisible
import app.ui.ToastUtils
import app.ui.state.GuidelinesErrorState
import app.ui.state.GuidelinesLoadingState
import app.ui.state.GuidelinesReadyState
import app.ui.state.GuidelinesState
import repair.RepairDataHandler
import de.telnevio.installer.features.customer.view.CustomerCreationActivity
import de.telnevio.installer.features.service.repair.view.RepairActivity
import kotlin.jvm.functions.Function1
import ui.loading.LoadingActivity

class RepairStateHandler(
    private val owner: LoadingActivity,
    private val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        when (type) {
            0 -> RepairDataHandler(owner as RepairActivity, type).invoke(data as GuidelinesState)
            else -> invoke1(data as Boolean, owner as CustomerCreationActivity)
        }
    }

    private fun invoke1(
        data: Boolean, owner: CustomerCreationActivity
    ) {
        // Starts a new CustomerCreationActivity and then finishes the current one, so the new
        // instance replaces the old one on the back stack.
        val navIntent = Intent(owner, CustomerCreationActivity::class.java)
        owner.startActivity(navIntent)
        owner.finish()
    }
}
