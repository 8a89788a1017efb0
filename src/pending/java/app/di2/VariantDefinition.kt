/*
 * One function object covering two unrelated lambdas, chosen by the variant number. With variant 0
 * it acts as a Koin definition for DeviceOverviewViewModel. Any other number maps an (index,
 * GridSettingType) pair to that item's key.
 */
package app.di2

import deviceview.DeviceOverviewViewModel
import grid.settings.model.GridSettingType
import org.koin.core.scope.Scope
import app.device.repository.DeviceSource

/**
 * Arguments are untyped, so a variant paired with the wrong argument types fails with
 * ClassCastException.
 */
class VariantDefinition(@JvmField val variant: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (variant) {
            0 -> {
                // Only the first argument is read; the second, normally the parameters holder, is
                // ignored.
                val scope = first as Scope
                DeviceOverviewViewModel(
                    dataSource = scope.get<DeviceSource>(),
                )
            }

            // Key of a grid setting item, taken from (index, item)
            else -> {
                // The index is only cast, never used. For example, a call with (3, item) returns
                // item.key.
                first as Int
                val gridSettingType = second as GridSettingType
                gridSettingType.key
            }
        }
    }
}
