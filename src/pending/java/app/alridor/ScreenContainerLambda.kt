/*
 * Draws the grid phase screen body as a full-size LazyColumn inside a Box scope. Padding comes
 * from LocalDimensions, and the column's arrangement comes from the MutableState passed in as
 * paddingValues. Its value is read on each run, so the column follows it. The list content is a
 * remembered LazyColumnContentLambda.
 */
package app.alridor

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import app.ui.theme.LocalDimensions
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.GridSettingPhaseActionHandler
import gridstate.GridPhaseState
import androidx.compose.foundation.layout.PaddingValues as v_2
import androidx.compose.runtime.MutableState as V_2

class ScreenContainerLambda(
    private val state: GridPhaseState,
    private val owner: GridSettingPhaseActionHandler,
    private val paddingValues: V_2<androidx.compose.foundation.layout.Arrangement.m_2>
) : (androidx.compose.foundation.layout.BoxScope, Composer, Int) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.layout.BoxScope, composer: Composer, changed: Int) {
        // Skips only when bit 0x01 of changed is clear, bit 0x10 is set and the composer allows
        // skipping. For example, changed = 16 gives 16 and 17 = 16 and may skip, while changed =
        // 17 gives 17 and always recomposes.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.Modifier.fillMaxSize()
            // Start and end both use defaultSpacing, so the horizontal padding is symmetric, while
            // top and bottom take their own values.
            val start = composer.consume(LocalDimensions).defaultSpacing(composer)
            val top = composer.consume(LocalDimensions).topSpacing(composer)
            val end = composer.consume(LocalDimensions).defaultSpacing(composer)
            val bottom = composer.consume(LocalDimensions).bottomSpacing(composer)
            val contentPadding = androidx.compose.foundation.layout.PaddingValues(start, top, end, bottom)
            val arrangement = paddingValues.value

            // Remembered list content, recreated when state or owner instance changes
            composer.startReplaceGroup(293528217)
            val invalid = composer.changedInstance(state) or composer.changedInstance(owner)
            // On first composition the slot holds Composer.Empty, which also forces the lambda to
            // be created.
            var content = composer.rememberedValue()
            if (invalid || content == Composer.Empty) {
                content = LazyColumnContentLambda(state, owner)
                composer.updateRememberedValue(content)
            }
            // The cast is needed because rememberedValue returns an untyped value.
            @Suppress("UNCHECKED_CAST")
            val listContent = content as (androidx.compose.foundation.lazy.LazyListScope) -> Unit
            composer.endReplaceGroup()

            androidx.compose.foundation.lazy.LazyColumn(
                modifier,
                null,
                contentPadding,
                false,
                arrangement,
                null,
                null,
                false,
                listContent,
                composer,
                6,
                234,
            )
        }
    }

}
