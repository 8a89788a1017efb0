package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.common.components

import I0.c_2

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Updater
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.i_2

import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerMode

import app.compose.ColoredSurfaceKt

import h0.C_2

import kotlin.jvm.internal.Lambda

import labels.ReactivePowerModeTitle

import listitem.ReactivePowerModeItem

import selection.ModeSelectClick

import app.ui.theme.AppTheme
import app.ui.theme.Dimensions

// Renders one selectable mode with its divider.
class ReactivePowerSelectionSheetContentItemsIndexedDefault3(
    @JvmField val options: ArrayList<*>,
    count: Int,
    selectedMode: EnrichedReactivePowerMode?,
    @JvmField val onSelect: (EnrichedReactivePowerMode) -> Unit
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    @JvmField
    val selectedMode: Any? = selectedMode

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as i0.b_2
        val index = (p2 as Number).toInt()
        val composer = p3 as androidx.compose.runtime.b_2
        val changed = (p4 as Number).toInt()
        var dirty = changed
        // When the caller has not settled the scope bits, they are set from whether the scope
        // changed: 4 means changed, 2 means same.
        if ((changed and 6) == 0) {
            dirty = (if (composer.I(scope)) 4 else 2) or changed
        }
        // The index gets the next two bits in the same way: 32 if it changed, 16 if not.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(index)) 32 else 16)
        }
        // Nothing changed: skip the group.
        if ((dirty and 0x93) == 146 && composer.r()) {
            composer.v()
        } else {
            val mode = options[index] as EnrichedReactivePowerMode
            composer.J(124705584)
            val modifier = androidx.compose.ui.b_2.a_2.a
            val columnModifier = i_2.a(modifier,
                "reactive_power_settings.select_reactive_power_mode_element_$index")
            val measurePolicy = d_2.a(a_2.c, c_2.a_2.m, composer, 0)
            val compositeKeyHash = composer.C()
            val localMap = composer.y()
            val materializedModifier = ComposedModifierKt.c(composer, columnModifier)
            val factory = ComposeUiNode.Companion.b
            if (composer.s() == null) {
                x0.d_2.a()
            }
            composer.q()
            // While inserting, a new node is created from the factory; otherwise the existing node
            // is reused.
            if (composer.l()) {
                composer.t(factory)
            } else {
                composer.z()
            }
            Updater.b(composer, measurePolicy, ComposeUiNode.Companion.e)
            Updater.b(composer, localMap, ComposeUiNode.Companion.d)
            val setCompositeKeyHash = ComposeUiNode.Companion.f
            // The key hash is written on insert or when the stored value differs, so an unchanged
            // node is not written again.
            if (composer.l() || composer.f() != compositeKeyHash) {
                C_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.c)
            val itemModifier = i_2.a(modifier,
                "reactive_power_settings.select_reactive_power_mode_element_${index}_item")
            val title = ReactivePowerModeTitle.text(mode, composer)
            // Modes count as the same when their prop values match; with no selected mode nothing
            // is marked selected.
            val selected = mode.prop == (selectedMode as EnrichedReactivePowerMode?)?.prop
            composer.J(-1576799004)
            val onSelect = this.onSelect
            // The click handler is rebuilt only when the callback or the mode changed, or nothing
            // is remembered yet; otherwise the remembered one is reused.
            val invalid = composer.I(onSelect) or composer.k(mode)
            var onClick = composer.f()
            if (invalid || onClick === androidx.compose.runtime.b_2.a_2.a) {
                onClick = ModeSelectClick(onSelect, mode)
                composer.B(onClick)
            }
            val onClickFunction = onClick as Function0<Unit>
            composer.A()
            ReactivePowerModeItem.Item(title, onClickFunction, itemModifier, false, selected, null, null, composer, 0, 104)
            composer.w(AppTheme.dimensionsLocal) as Dimensions
            ColoredSurfaceKt.ColoredSurface(i_2.a(PaddingKt.g(modifier, Dimensions.getCornerRadius(composer), 0.0f, 2),
                "reactive_power_settings.select_reactive_power_mode_element_${index}_divider"), 0.0f, 0L,
                composer, 0, 6)
            composer.G()
            composer.A()
        }
        return Unit
    }
}
