/*
 * A frameless dialog fragment that shows the loading layout with the progressDialog theme. TAG is
 * the tag it is shown under and found by.
 */
package de.telnevio.installer.base.presentation.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import de.telnevio.installer.R

class LoadingView : DialogFragment() {
    private val style = STYLE_NO_FRAME
    private val customTheme = R.style.progressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, for the frame style and theme to
        // take effect.
        setStyle(style, customTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.loading_layout, container)
    }

    companion object {
        const val TAG = "LoadingView"
    }
}
