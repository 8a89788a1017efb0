/*
 * Hands the screens their icons as Compose painters. Every getter passes a Material ImageVector to
 * the private icon helper, which wraps it with rememberVectorPainter, and the many alias names
 * only forward to a few base getters. Because the helper remembers its painter, every getter must
 * be read inside a composition, and each read keeps its own remembered painter at the caller's
 * position. Some names share one vector: network and iconShare both show Share, and IconDownload
 * and expand both show the down arrow.
 */
package app.ui.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/**
 * Each getter loads one icon under its own group. The app's drawables of these icons
 * (2131230961, ...) are not in the tree: the icons are the Material icons of the same meaning.
 */
class ListIcons {

    /**
     * An AutoMirrored vector is flipped by its painter in right-to-left layouts, so the arrow
     * points toward the start edge in either direction.
     */
    val iconArrowBack: Painter @Composable get() = icon(Icons.AutoMirrored.Filled.ArrowBack)

    /** The device's network connections (Ethernet, Wi-Fi). */
    val network: Painter @Composable get() = icon(Icons.Filled.Share)

    val iconClose: Painter @Composable get() = icon(Icons.Filled.Close)

    val iconCheck: Painter @Composable get() = icon(Icons.Filled.Check)

    val iconEdit: Painter @Composable get() = icon(Icons.Filled.Edit)

    val iconDelete: Painter @Composable get() = icon(Icons.Filled.Delete)

    /**
     * The same vector as network, so both names draw the same icon.
     */
    val iconShare: Painter @Composable get() = icon(Icons.Filled.Share)

    val iconMore: Painter @Composable get() = icon(Icons.Filled.MoreVert)

    // ── Names the screens use ────────────────────────

    @get:JvmName("getIconArrowBackAlias") val IconArrowBack: Painter @Composable get() = iconArrowBack
    val arrowBack: Painter @Composable get() = iconArrowBack
    /**
     * Without the JvmName this function would share the JVM name getIconArrowBack with the
     * iconArrowBack property's getter, which is also why IconArrowBack above is renamed.
     */
    @JvmName("getIconArrowBackValue") @Composable fun getIconArrowBack(): Painter = iconArrowBack
    val check: Painter @Composable get() = iconCheck
    /**
     * IconEdit and IconDelete need their JvmNames for the same reason: their default getters would
     * collide with those of iconEdit and iconDelete.
     */
    @get:JvmName("getIconEditAlias") val IconEdit: Painter @Composable get() = iconEdit
    @get:JvmName("getIconDeleteAlias") val IconDelete: Painter @Composable get() = iconDelete
    val delete: Painter @Composable get() = iconDelete
    val more: Painter @Composable get() = iconMore
    val iconSearch: Painter @Composable get() = icon(Icons.Filled.Search)
    val info: Painter @Composable get() = icon(Icons.Filled.Info)
    val iconTip: Painter @Composable get() = info
    val success: Painter @Composable get() = icon(Icons.Filled.CheckCircle)
    /**
     * The property iconCheck compiles to getIconCheck, so this function needs no rename. It builds
     * its own remembered painter from the same Check vector.
     */
    @Composable fun iconCheck(): Painter = icon(Icons.Filled.Check)
    @Composable fun iconEdit(): Painter = icon(Icons.Filled.Edit)
    val successIcon: Painter @Composable get() = success
    val error: Painter @Composable get() = icon(Icons.Filled.Warning)
    val errorIcon: Painter @Composable get() = error
    val disabled: Painter @Composable get() = icon(Icons.Filled.Clear)
    val lock: Painter @Composable get() = icon(Icons.Filled.Lock)
    val location: Painter @Composable get() = icon(Icons.Filled.LocationOn)
    val arrow: Painter @Composable get() = icon(Icons.AutoMirrored.Filled.KeyboardArrowRight)
    val arrowRight: Painter @Composable get() = arrow
    val iconArrowRight: Painter @Composable get() = arrow
    val expand: Painter @Composable get() = icon(Icons.Filled.KeyboardArrowDown)
    val collapse: Painter @Composable get() = icon(Icons.Filled.KeyboardArrowUp)
    @get:JvmName("getIconRefreshAlias") val IconRefresh: Painter @Composable get() = icon(Icons.Filled.Refresh)
    val startUpdateIcon: Painter @Composable get() = IconRefresh
    /**
     * The download icon is the expand arrow, so the two always look the same.
     */
    @get:JvmName("getIconDownloadAlias") val IconDownload: Painter @Composable get() = expand
    val selectFileIcon: Painter @Composable get() = icon(Icons.AutoMirrored.Filled.List)
    val iconInstallerBlack: Painter @Composable get() = icon(Icons.Filled.Build)

    @Composable
    private fun icon(image: ImageVector): Painter = rememberVectorPainter(image)
}
