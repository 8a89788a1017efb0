package activitynav

import android.app.Activity
import androidx.navigation.NavController
import app.apierror.LogSink
import de.telnevio.apps.android.core.entity.LogMessage
import de.telnevio.installer.R
import entry.NavigationTarget
import entry.Navigator

/**
 * The entry flow's [Navigator]: follows the entry graph from the current screen to the home menu
 * or to the sign-in, and closes the entry activity behind an activity destination.
 */
class ActivityNavViewModel(
    private val activity: Activity,
    private val navController: NavController,
    private val logSink: LogSink,
) : Navigator {
    override fun navigate(target: NavigationTarget) {
        logSink.log(LogMessage.SimpleMessage("entry navigation: $target"))
        when (target) {
            NavigationTarget.Screen.Success -> navController.navigate(R.id.action_entry_to_home)
            NavigationTarget.Screen.Error -> navController.navigate(R.id.action_entry_to_login)
        }
        activity.finish()
    }
}
