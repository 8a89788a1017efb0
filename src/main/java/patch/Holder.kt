package patch

/** A digital-twin answer that carries its content under "properties" (read by WebUiStateStore). */
open class Holder<T>(val properties: T?)
