package app.ui.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

class ToolbarIcons {

    // The app's drawable 2131230844 is not in the tree: the Material search icon.
    val searchIcon: Painter @Composable get() = rememberVectorPainter(Icons.Filled.Search)

    /** The info action of a toolbar. */
    val info: Painter @Composable get() = rememberVectorPainter(Icons.Filled.Info)
}
