/*
 * A full-style dialog fragment that shows the loading layout as its content.
 */
package app.typeface

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import de.telnevio.installer.R

class RootLayoutFragment : DialogFragment() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.LoadingDialog)
    }

    override fun onCreateView(i: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        var inflate = i.inflate(R.layout.loading_dialog, viewGroup, false)
        // The layout is inflated without being attached to the container, and its root is cast to
        // a RelativeLayout.
        return if (inflate != null) inflate as RelativeLayout else {
            throw NullPointerException("rootView")
        }
    }
}
