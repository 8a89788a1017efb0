package patch

/** A digital-twin answer that carries its content under "properties" (written from its caller, WebUiStateStore). */
open class Holder<T>(val properties: T?)
