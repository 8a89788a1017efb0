package app.guidelines.cache

import de.telnevio.apps.android.core.entity.Guidelines
import java.util.concurrent.ConcurrentHashMap

/**
 * The guidelines loaded in this process, by product id: the repair case screen finds the case the
 * list screen loaded without asking the product service again.
 */
class GuidelinesCache {
    val guidelinesByProductId: MutableMap<String, Guidelines> = ConcurrentHashMap()
}
