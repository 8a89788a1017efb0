/*
 * A header row for the home menu, which inflates item_installer_menu_header into itself and sets
 * its label from the string at index 0 of the HomeItemsHeader styled attributes given in XML.
 */
package de.telnevio.installer.features.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import de.telnevio.installer.R
import app.startup.Styleable

class HomeItemsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs, 0) {

    init {
        inflate(context, R.layout.item_installer_menu_header, this)

        // Fails fast with the resource name if the inflated layout has no item_label view.
        val labelView = findViewById<TextView>(R.id.item_label)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.item_label)
            )
        val typedArray = context.obtainStyledAttributes(attrs, Styleable.HomeItemsHeader)
        labelView.text = typedArray.getString(0)

        // Recycled only after the value has been read; if attrs is null, getString returns null
        // and the label is left empty.
        typedArray.recycle()
    }
}
