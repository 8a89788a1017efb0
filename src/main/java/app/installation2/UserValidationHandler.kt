/*
 * Acts as a one-argument callback whose behaviour is fixed by kind at construction. With kind 0 it
 * ignores the value and marks a connection owner as connected. Any other kind treats the value as
 * a home-screen user validation result: it opens customer creation, shows an error sheet or shows
 * a toast.
 */
package app.installation2

import android.content.Intent
import android.view.View
import analytics.event.AnalyticsEvent
import app.connection.state.ConnectionState
import app.ui.ToastUtils
import app.installation2.ConnectionStateOwner as DeviceConnectionRepositoryImpl
import de.telnevio.installer.R
import de.telnevio.installer.base.view.ui.InformationBottomSheetDialog
import de.telnevio.installer.features.customer.view.CustomerCreationActivity
import de.telnevio.installer.features.home.view.HomeActivity
import de.telnevio.installer.features.home.viewModel.HomeViewModel
import kotlinx.coroutines.flow.update

// kind 0 marks the repository as connected; any other kind handles the user validation result on the home screen
class UserValidationHandler(val target: Any, val kind: Int) : (Any?) -> Unit {
    /**
     * Each branch casts target without a check, so a target of the wrong type for the chosen kind
     * throws ClassCastException on invoke.
     */
    override fun invoke(value: Any?) { when (kind) {
        0 -> {
            val repo = target as DeviceConnectionRepositoryImpl
            repo.connectionState.update { ConnectionState.Connected.INSTANCE }
        }
        else -> run {
            val activity = target as HomeActivity
            // The nullable cast lets null through, and null falls to the else branch below, which
            // shows the unauthorized toast.
            val userValidation = value as HomeViewModel.UserValidation?

            activity.binding?.loadingIndicator?.visibility = View.GONE
            // The loading indicator is hidden before any of the three outcomes runs.
            when (userValidation) {
                HomeViewModel.UserValidation.VALID -> {
                    // The analytics event is sent before the customer creation screen starts.
                    activity.homeViewModel.sendEvent(
                        AnalyticsEvent.HomeEvent.HomePlanningNewCustomer()
                    )
                    val intent =
                        Intent(activity, CustomerCreationActivity::class.java)
                    activity.startActivity(intent)
                }

                HomeViewModel.UserValidation.ERROR -> {
                    InformationBottomSheetDialog(
                        InformationBottomSheetDialog.States.ERROR,
                        activity.getString(R.string.no_internet_title),
                        activity.getString(R.string.error_something_went_wrong),
                        activity.getString(R.string.back)
                    ).show(
                        activity.supportFragmentManager,
                        null
                    )
                }

                else -> {
                    ToastUtils.showToast(activity, "Unauthorized Error")
                }
            }
        }
    } }
}
