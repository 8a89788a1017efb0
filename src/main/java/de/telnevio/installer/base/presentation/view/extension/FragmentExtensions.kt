/*
 * Runs a block of fragment operations between beginTransaction and commit. replaceFragment uses
 * this to swap the fragment in a container and can put the transaction on the back stack under the
 * tag.
 */
package de.telnevio.installer.base.presentation.view.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

fun FragmentManager.replaceFragment(fragment: Fragment, frameId: Int, addToBackStack: Boolean = false, tag: String? = null) {
    inTransaction {
        replace(frameId, fragment, tag)
        if (addToBackStack) {
            this.addToBackStack(tag)
        }
    }
}

fun FragmentManager.inTransaction(func: FragmentTransaction.() -> Unit) {
    val fragmentTransaction = beginTransaction()
    fragmentTransaction.func()
    fragmentTransaction.commit()
}
