/*
 * Function value that maps an `AdditionalConsumerEntity` to its `name` property.
 */
package dorvalor

import app.model.AdditionalConsumerEntity

val ItemValueExtractor: (AdditionalConsumerEntity) -> String = { item ->
	item.name
}
