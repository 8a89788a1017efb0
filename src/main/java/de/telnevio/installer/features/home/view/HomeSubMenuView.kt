/*
 * Inflates the home submenu layout into this ConstraintLayout and fills its icon text and image
 * from the HomeSubMenuView styled attributes given in XML.
 */
package de.telnevio.installer.features.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.binding.HomeSubMenuBinding
import de.telnevio.installer.R
import app.startup.Styleable

class HomeSubMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {

    val binding = HomeSubMenuBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.theme.obtainStyledAttributes(attrs, Styleable.HomeSubMenuView, 0, 0).apply {
            binding.iconTextView.text = getString(Styleable.HomeSubMenuView_subMenuIcon) ?: ""
            // Without a subMenuImage attribute, getResourceId returns the given default, so the
            // placeholder drawable is shown.
            binding.imageTextView.setImageResource(getResourceId(Styleable.HomeSubMenuView_subMenuImage, R.drawable.menu_item_placeholder))
            recycle()
        }
    }
}
