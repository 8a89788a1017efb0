package app.ui.modifier

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertiesAndroid
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as r_2
@OptIn(ExperimentalComposeUiApi::class)
class SemanticsLambda : Function1<r_2, Unit> {
    override fun invoke(semantics: r_2) {
        // Sets one Android semantics key to true.
        val key = SemanticsPropertiesAndroid.TestTagsAsResourceId
        semantics[key] = true
    }
}
