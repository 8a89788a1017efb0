// View accessors of layout activity_login, as the Kotlin Android Extensions plugin generated them:
// one property per view id the code names, looked up in the activity's content view.
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import de.telnevio.installer.R

val Activity.logo: ImageView get() = findViewById(R.id.logo)
val Activity.edtLoginEmail: EditText get() = findViewById(R.id.edtLoginEmail)
val Activity.edtLoginPassword: EditText get() = findViewById(R.id.edtLoginPassword)
val Activity.btnLoginSubmit: Button get() = findViewById(R.id.btnLoginSubmit)
val Activity.textViewForgot: TextView get() = findViewById(R.id.textViewForgot)
val Activity.btnRegister: Button get() = findViewById(R.id.btnRegister)
