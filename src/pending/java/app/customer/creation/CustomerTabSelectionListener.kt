/*
 * Switches the customer creation screen between tabs. It first hides the keyboard. Tabs 0 and 1
 * show a new contact or roof fragment, and tab 2 clears one of two view model events depending on
 * the creation state.
 */
package app.customer.creation

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import app.model.SettingsEntity
import app.ui.showFragment
import de.telnevio.installer.base.view.ui.CustomTabsView
import de.telnevio.installer.features.customer.view.CustomerCreationActivity

class CustomerTabSelectionListener(
    private val activity: CustomerCreationActivity
) : CustomTabsView.OnTabSelectedListener {

    companion object {
        private const val ROOF_FRAGMENT = "roof_fragment"
    }

    override fun onTabSelected(position: Int, tab: LinearLayout?) {
        val currentFocus = activity.currentFocus
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the window token of the focused view; when nothing has focus, a null token is
        // passed.
        inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        // Positions other than 0, 1 and 2 only hide the keyboard.
        when (position) {
            0 -> {
                activity.supportFragmentManager.showFragment(
                    CustomerCreationContactFragment(),
                    null
                )
            }
            1 -> {
                activity.supportFragmentManager.showFragment(
                    RoofDetailFragment(),
                    ROOF_FRAGMENT
                )
            }
            2 -> {
                activity.apply {
                    // A missing state, one with no consumption profiles or one equal to EMPTY
                    // leaves settings null, so errorEvent is cleared; otherwise failureEvent is
                    // cleared.
                    val settings = viewModel.creationState.value?.takeIf {
                        it.consumptionProfiles.isNotEmpty() && it != SettingsEntity.EMPTY
                    }
                    if (settings != null) {
                        viewModel.failureEvent.value = null
                    } else {
                        viewModel.errorEvent.value = null
                    }
                }
            }
        }
    }
}
