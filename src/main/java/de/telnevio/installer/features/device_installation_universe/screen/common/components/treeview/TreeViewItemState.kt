package de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.Dp

sealed class TreeViewItemState {
    /**
     * Variants without their own size use the small avatar; AdditionalContent and Master override
     * this to the big one by default.
     */
    open val imageSize: ImageSize = ImageSize.SmallImage

    data class AdditionalContent(
        val thirdLineContent: ComposableLambda? = null,
        override val imageSize: ImageSize = ImageSize.BigImage
    ): TreeViewItemState()

    sealed class ImageSize {
        data object SmallImage : ImageSize()

        data object BigImage : ImageSize()
    }

    /**
     * Not a TreeViewItemState itself: it describes one sub item, with an optional key and where
     * its connector attaches.
     */
    data class SubItemContainer(
        val anchorPoint: AnchorPoint = AnchorPoint.Middle,
        val key: Any? = null,
        val content: ComposableLambda,
    )

    /**
     * Abstract rather than sealed, so a when over anchor points needs an else branch.
     */
    abstract class AnchorPoint {
        data object Start : AnchorPoint()

        data object Middle : AnchorPoint()

        data class Custom(val anchorPoint: Dp) : AnchorPoint()

        data class Percent(val anchorPoint: Float) : AnchorPoint()
    }

    /**
     * The only state variant with no extra data; it keeps the small avatar.
     */
    data object Follower: TreeViewItemState()

    data class Master(
        val badgeText: String,
        override val imageSize: ImageSize = ImageSize.BigImage,
    ): TreeViewItemState()

    // The power class screen's rows: a closed row, with an optional badge at its end, and the
    // row's indicator.
    data class Collapsed(
        val badge: (@androidx.compose.runtime.Composable () -> Unit)?,
        val indicator: Indicator,
    ): TreeViewItemState()

    sealed class Indicator {
        data object None : Indicator()
    }

    // The type label confirmation's rows: content at the row's end (the system manager's badge),
    // and whether the row is open.
    data class Expandable(
        val trailingContent: (@androidx.compose.runtime.Composable () -> Unit)?,
        val expansion: Expansion,
    ): TreeViewItemState()

    sealed class Expansion {
        data object Collapsed : Expansion()
    }
}
