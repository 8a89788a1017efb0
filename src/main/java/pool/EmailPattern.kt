package pool

import android.util.Patterns
import java.util.regex.Pattern

/** The form of an e-mail address (the platform's). */
object EmailPattern {
    val pattern: Pattern = Patterns.EMAIL_ADDRESS
}
