package app.model2

/**
 * The model tag of a device, wrapped around its plain string value.
 */
@JvmInline
public value class ModelTagName(
  public val value: String,
)
