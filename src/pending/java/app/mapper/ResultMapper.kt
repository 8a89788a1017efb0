/*
 * Wraps each non-null active model value of a DefaultProvider in PowerClass; a null anywhere along
 * the chain yields empty options.
 */
package app.mapper

import power.select.DefaultProvider
import powerselect.PowerClass
import powerselect.PowerSelectOptions

fun DefaultProvider.toResultModel(): PowerSelectOptions {
    return PowerSelectOptions(optionProperties?.activeModel?.values?.mapNotNull {
        it?.let { PowerClass(it) }
    } ?: emptyList())
}
