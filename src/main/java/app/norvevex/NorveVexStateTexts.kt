/*
 * Holds string resource ids for a message sheet's title, description and actions, plus format
 * arguments for the description.
 */
package app.norvevex

import androidx.annotation.StringRes

data class NorveVexStateTexts(
    @param:StringRes val titleResId: Int,
    @param:StringRes val descriptionResId: Int,
    @param:StringRes val actionPrimaryResId: Int,
    @param:StringRes val actionSecondaryResId: Int?,
    val descriptionResArgs: List<String> = emptyList(),
)
