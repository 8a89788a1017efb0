package navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import de.telnevio.installer.features.device_installation_universe.navigation.entity.PrisaTixRuleStartNavigation

/** Navigation args (generated form) of the grid type screen: where it was started from (the code screen's action sends OtherDetailScreen). */
data class GridSettingTypeSettingsArgs(
    val startNavigation: PrisaTixRuleStartNavigation = PrisaTixRuleStartNavigation.ConfigurationAccordionScreen,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GridSettingTypeSettingsArgs = GridSettingTypeSettingsArgs(
            (bundle.getSerializable("startNavigation") as? PrisaTixRuleStartNavigation) ?: PrisaTixRuleStartNavigation.ConfigurationAccordionScreen,
        )
    }
}
