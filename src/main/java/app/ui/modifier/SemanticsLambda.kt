/*
 * A reusable semantics block that turns on TestTagsAsResourceId, so test tags in the affected
 * subtree are exposed to Android tooling as resource ids.
 */
package app.ui.modifier

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertiesAndroid
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * The opt-in is needed because this key is marked experimental in Compose UI.
 */
@OptIn(ExperimentalComposeUiApi::class)
class SemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Sets one Android semantics key to true.
        val key = SemanticsPropertiesAndroid.TestTagsAsResourceId
        semantics[key] = true
    }
}
