/*
 * Handles a back press in the documentation activity. If the visible pager page is the documents
 * host fragment and its child back stack holds more than one entry, it pops one entry; in every
 * other case it finishes the activity.
 */
package app.documentation.ui

import androidx.activity.OnBackPressedCallback
import de.telnevio.installer.features.service.document.view.DocumentationActivity
import kotlin.Unit
import app.documentation.ui.RootFragment as DocumentsHostFragment

class BackPressHandler(
    val activity: DocumentationActivity
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        // Pager pages are tagged "f" followed by the current item.
        val currentFragment =
            activity.supportFragmentManager.findFragmentByTag("f" + activity.binding?.viewPager?.currentItem)

        // If the binding or pager is null, the tag built above becomes "fnull".
        if (currentFragment is DocumentsHostFragment) {
            val fm = currentFragment.childFragmentManager

            // For example, two entries pop to one, while one entry finishes the activity.
            if (fm.backStackEntryCount > 1) {
                fm.popBackStack()
            } else {
                activity.finish()
            }
        } else {
            activity.finish()
        }
    }
}
