/*
 * Turns org.json containers into Kotlin lists, and a null container gives an empty list instead of
 * throwing. parseArray maps each element and drops the null results, while parseObjectMap passes
 * each object with its key to a LicenseMapper.
 */
package app.license

import model.LibraryItem
import org.json.JSONArray
import org.json.JSONObject

fun <T> JSONArray?.parseArray(mapper: (JSONObject) -> T?) =
    if (this == null) {
        // Empty
        emptyList()
    } else {
        // Not empty
        ArrayList<T>().also { result ->
            // Iterate over elements and add the non-null
            for (index in 0 until length()) {
                // getJSONObject throws JSONException when an element is not an object, so
                // non-object elements abort the whole parse.
                val obj = getJSONObject(index)
                val item = mapper(obj)
                if (item != null) {
                    result.add(item)
                }
            }
        }
    }

fun JSONObject?.parseObjectMap(mapper: LicenseMapper) = when (this) {
    null -> emptyList() // Empty
    else -> // Not empty
        ArrayList<LibraryItem>().also { result ->
            // Iterate over the keys
            for (key in keys()) {
                // Results follow keys() iteration order, and a value that is not an object throws.
                val obj = getJSONObject(key)
                result.add(mapper.invoke(obj, key))
            }
        }
}
