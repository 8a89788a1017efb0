package locale

import android.content.Context
import java.util.Locale

/** The language the app shows its texts in: the first of the user's locales. */
object LocaleResolver {
    fun resolve(context: Context): Locale = context.resources.configuration.locales[0] ?: Locale.ENGLISH
}
