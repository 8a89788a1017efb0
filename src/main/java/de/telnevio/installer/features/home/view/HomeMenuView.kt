/*
 * Inflates the home menu layout into this ConstraintLayout and sets its icon text from the
 * HomeMenuView styled attribute given in XML.
 */
package de.telnevio.installer.features.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import binding.HomeMenuBinding
import app.startup.Styleable

class HomeMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {

    val binding = HomeMenuBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.theme.obtainStyledAttributes(attrs, Styleable.HomeMenuView, 0, 0).apply {
            // A missing icon attribute makes getString return null, so the text falls back to an
            // empty string.
            binding.iconTextView.text = getString(Styleable.HomeMenuView_icon) ?: ""
            recycle()
        }
    }
}
