package de.telnevio.installer.base.view.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet with a title, a message and one button that closes it; the state says what kind
 * of information it is (shown as the title's prefix mark). Built directly with its texts, which
 * are not saved, so a sheet the system recreates (rotation, process restore) closes itself.
 */
class InformationBottomSheetDialog(
    private val state: States,
    private val title: String,
    private val message: String,
    private val buttonText: String,
) : BottomSheetDialogFragment() {

    enum class States(val mark: String) { SUCCESS("\u2713"), QUESTION("?"), ERROR("!") }

    // For the system's recreation of the fragment.
    constructor() : this(States.ERROR, "", "", "")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (savedInstanceState != null) dismiss()
        val context = inflater.context
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                text = "${state.mark} $title"
                textSize = 18f
            })
            addView(TextView(context).apply { text = message })
            addView(Button(context).apply {
                text = buttonText
                gravity = Gravity.CENTER
                setOnClickListener { dismiss() }
            })
        }
    }
}
