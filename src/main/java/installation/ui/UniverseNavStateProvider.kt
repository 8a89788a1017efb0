package installation.ui

import androidx.navigation.fragment.NavHostFragment
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Supplies Koin parameters on demand. Each call returns the activity and the NavController of the
 * nav host fragment, which is looked up at call time. Calling it before that fragment exists, or
 * when it is not a NavHostFragment, makes the cast throw.
 */
internal class UniverseNavStateProvider(private val activity: UniverseInstallationActivity) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder {
        return parametersOf(
            activity,
            activity
                .supportFragmentManager
                .findFragmentById(R.id.universe_nav_host_fragment)
                .let { it as NavHostFragment }
                .navController
        )
    }
}
