package list.loader

import android.content.Context
import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Names the items of a list from the app's strings (written from its callers, the fallback use case
 * `ObserveEnrichedGarvaVoConfigUseCase`, which reads a map of item to [mapper]'s result with a `name`): an enum item is named
 * by the string `<prefix><its name in lower case>`; items without such a string get no entry (their name stays unknown).
 */
class StringResourceListLoader(
    private val context: Context,
    private val prefix: String,
    private val mapper: (String) -> Any?,
) : ListLoader {

    override fun loadItems(currentItems: ArrayList<*>): Flow<*> = flowOf(Resource.Success(names(currentItems)))

    override fun refreshItems(currentItems: ArrayList<*>): Flow<*> = loadItems(currentItems)

    private fun names(items: List<*>): Map<Any?, Any?> = items.distinct().mapNotNull { item ->
        val key = (item as? Enum<*>)?.name ?: item?.toString() ?: return@mapNotNull null
        val id = context.resources.getIdentifier(prefix + key.lowercase(), "string", context.packageName)
        if (id == 0) null else item to mapper(context.getString(id))
    }.toMap()
}
