package app.ui.modifier

import androidx.compose.ui.semantics.SemanticsPropertiesAndroid
import n1.q_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as r_2
class SemanticsLambda : Function1<r_2, Unit> {
    override fun invoke(semantics: r_2) {
        val properties = q_2.a
        // Sets one Android semantics key to true; the looked-up property values are not used.
        val key = SemanticsPropertiesAndroid.a
        val property = q_2.a[0]
        semantics.d(key, true)
    }
}
