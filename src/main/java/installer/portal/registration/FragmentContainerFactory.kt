package installer.portal.registration

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import de.telnevio.installer.R
import installation.ui.UniverseInstallationUiState

/**
 * Builds the view that hosts the installation flow's screens: a fragment container with the id
 * UniverseNavStateProvider looks the NavHostFragment up by (universe_nav_host_fragment), holding a
 * NavHostFragment of the universe graph that starts at the init screen with the commissioning mode
 * of [uiState]. The host becomes the primary navigation fragment, so back goes through its stack.
 * An activity that already holds the host (recreated) keeps it.
 */
class FragmentContainerFactory(private val uiState: UniverseInstallationUiState) : (Context) -> View {

    override fun invoke(context: Context): View {
        val container = FragmentContainerView(context).apply { id = R.id.universe_nav_host_fragment }
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        if (fragmentManager.findFragmentById(R.id.universe_nav_host_fragment) == null) {
            val host = NavHostFragment.create(
                R.xml.nav_universe,
                bundleOf("commissioningMode" to uiState.commissioningMode),
            )
            // committed after this composition has attached the container, where the host's view goes
            fragmentManager.beginTransaction()
                .add(R.id.universe_nav_host_fragment, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
        return container
    }
}
