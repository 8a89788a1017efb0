/*
 * A compound row view that inflates the profile item layout into itself and fills its title and
 * description from two styled XML attributes. Code can later replace the title text.
 */
package de.telnevio.installer.features.plant_profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.view.binding.ProfileItemBinding
import app.startup.Styleable
import de.telnevio.installer.R

class ProfileItemInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val binding: ProfileItemBinding

    init {
        // Merge layout: inflate into this view, then bind its children
        View.inflate(context, R.layout.profile_item_info, this)
        binding = ProfileItemBinding.bind(this)
        // Attributes are read by index: index 0 fills the title and index 1 fills the description.
        // An attribute that is not set gives null, which leaves that text empty. recycle() must
        // run once reading is done.
        with(context.obtainStyledAttributes(attrs, Styleable.ProfileItemInfoView)) {
            binding.title.text = getString(0)
            binding.description.text = getString(1)
            recycle()
        }
    }

    /**
     * This overwrites only the title, so it replaces the text that came from attribute 0.
     */
    fun setProfileItemValue(value: String) {
        binding.title.text = value
    }
}
