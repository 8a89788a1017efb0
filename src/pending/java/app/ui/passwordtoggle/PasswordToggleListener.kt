package app.ui.passwordtoggle

import android.text.method.PasswordTransformationMethod
import android.view.View
import app.util.DrawableUtils
import de.telnevio.apps.android.ui.components.input.SMATextInputLayout

/**
 * [View.OnClickListener] for the 'EditText password show/hide toggle view'
 */
class PasswordToggleListener(private val inputLayout: SMATextInputLayout) : View.OnClickListener {

    /**
     * Gets called when the 'EditText password show/hide toggle view' is clicked; toggles
     * the password input between hidden and not hidden
     *
     * @param view The View that was clicked.
     */
    override fun onClick(view: View) {
        // A non-null transformation method means the password is currently masked, so this click
        // reveals it.
        if (inputLayout.editText?.transformationMethod != null) {
            inputLayout.editText?.transformationMethod = null
            // The error icon slot holds the toggle, so its drawable must track the masking state.
            inputLayout.setErrorIconDrawable(
                DrawableUtils.getDrawable(
                    inputLayout.context,
                    R.drawable.ic_eye_open
                )
            )
        } else {
            // Restores masking; any other transformation method counts as masked on the next
            // click.
            inputLayout.editText?.transformationMethod = PasswordTransformationMethod.getInstance()
            inputLayout.setErrorIconDrawable(
                DrawableUtils.getDrawable(
                    inputLayout.context,
                    R.drawable.ic_eye_closed
                )
            )
        }
    }
}
