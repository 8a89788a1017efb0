package app.typetoken

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for [Any].
 */
class ObjectTypeToken : TypeToken<Any>()
