/*
 * Container fragment that picks its first child from the "first_fragment" argument: 1 gives the
 * document search screen and 2 the documents overview. The child goes into fragment_root of the
 * activity_root layout that onCreateView inflates. Missing arguments or any other value throw
 * IllegalStateException in onCreate. The child is committed with addToBackStack, and
 * retainInstance keeps this fragment across configuration changes.
 */
package app.documentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import de.telnevio.installer.R
import de.telnevio.installer.features.service.document.view.DownloadsFragment as DocumentsOverviewFragment

class RootFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        retainInstance = true
        val loadingFragment =
            when (arguments?.getInt("first_fragment")) {
                1 -> DocumentSearchFragment()
                2 -> DocumentsOverviewFragment()
                else -> throw IllegalStateException("First fragment to be shown is not specified for RootFragment")
            }
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_root, loadingFragment)
            .addToBackStack(null)
            .commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.activity_root, container, false)
    }
}
