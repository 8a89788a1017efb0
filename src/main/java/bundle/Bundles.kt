package bundle

import android.os.Bundle
import androidx.core.os.bundleOf

/** bundleOf for the Java callers (settings/ui Open*Listener: the policy fragment's arguments). */
object Bundles {
    @JvmStatic
    fun bundleOf(pairs: Array<Pair<String, Any?>>): Bundle = bundleOf(*pairs)
}
