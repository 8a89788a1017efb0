package app.typetoken

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for a map of strings.
 */
class StringMapTypeTokenAlt : TypeToken<Map<String, String>>()
