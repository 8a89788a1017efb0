/*
 * A no-argument function in which kind chooses between building Koin parameters and calling a
 * captured lambda.
 */
package app.navigation

import androidx.navigation.fragment.NavHostFragment
import de.telnevio.installer.R
import de.telnevio.installer.features.login.entry.EntryActivity
import org.koin.core.parameter.parametersOf

class ThunkFunction0(val captured: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Requires an EntryActivity that hosts a NavHostFragment at entry_nav_host_fragment, and
        // passes the activity, its NavController and null.
        0 -> parametersOf(captured as EntryActivity, ((captured).supportFragmentManager.findFragmentById(R.id.entry_nav_host_fragment) as NavHostFragment).navController, null)
        else -> (captured as () -> Unit)()
    }
}
