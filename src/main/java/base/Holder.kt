package base

/**
 * A twin answer that carries its content under "properties" (`DefaultValueHolder` passes null,
 * the gms-core options mapper reads [properties]).
 */
open class Holder<T>(val properties: T?)
