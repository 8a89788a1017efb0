/*
 * Container fragment whose child fragment manager hosts a navigation stack, starting with either
 * the search or the downloads screen. newInstance stores that choice in the arguments. onCreate
 * reads it back and places the matching first child into layoutRoot.
 */
package de.telnevio.installer.features.service.document.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IntDef
import androidx.fragment.app.Fragment

import de.telnevio.installer.R

class RootFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_root, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retained instances do not get onCreate again after a configuration change, so the first
        // child is not added a second time.
        retainInstance = true

        // determine first navigation fragment
        val firstFragment: Fragment
        val args = arguments
        // A missing key reads as 0 and missing arguments give null. Neither matches 1 or 2, so the
        // else branch throws.
        val firstFragmentType = args?.getInt(EXTRA_FIRST_FRAGMENT)
        when (firstFragmentType) {
            FIRST_FRAGMENT_SEARCH -> firstFragment = SearchFragment.newInstance()
            FIRST_FRAGMENT_DOWNLOADS -> firstFragment = DownloadsFragment.newInstance()
            else -> throw IllegalStateException("First fragment to be shown is not specified for RootFragment")
        }

        // add first fragment
        childFragmentManager.beginTransaction()
                .replace(R.id.layoutRoot, firstFragment)
                .addToBackStack(null)
                .commit()
    }

    companion object {

        const val FIRST_FRAGMENT_SEARCH = 1

        const val FIRST_FRAGMENT_DOWNLOADS = 2
        private const val EXTRA_FIRST_FRAGMENT = "first_fragment"

        /**
         * SOURCE retention gives only a lint check on callers, with nothing at runtime. Other ints
         * still reach onCreate and are rejected there.
         */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(FIRST_FRAGMENT_SEARCH, FIRST_FRAGMENT_DOWNLOADS)
        annotation class FirstFragment

        /**
         * Use this instead of the constructor, because a RootFragment without these arguments
         * throws in onCreate.
         */
        fun newInstance(@FirstFragment firstFragment: Int): RootFragment {
            val args = Bundle()
            args.putInt(EXTRA_FIRST_FRAGMENT, firstFragment)
            val fragment = RootFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
