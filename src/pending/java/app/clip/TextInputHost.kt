/*
 * Supplies a View and a suspending input attach that never returns normally.
 */
package app.clip

import android.view.View
import androidx.compose.foundation.text.input.internal.c_2

internal interface TextInputHost {
    suspend fun attachInput(config: c_2): Nothing
    val view: View
}
