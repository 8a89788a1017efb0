/*
 * Holds one Gson instance and the reflected Type for List<String>, so string arrays can be parsed.
 */
package customer.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class JsonParser {

    @JvmField val gson = Gson()

    class StringListType : TypeToken<List<String>>()

    val stringListType: Type = StringListType().type

}
