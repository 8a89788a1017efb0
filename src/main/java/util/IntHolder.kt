package util

/** One int value, kept as given. */
class IntHolder(@JvmField val value: Int)
