package password

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle
import app.ui.theme.ListIcons
import app.ui.theme.ThemeTextStyles
import Y8.AppColors

// The theme's icons, colours and text styles as the password rules call them:
// a broken rule's cross, a rule not checked yet, its neutral colour.
internal val ListIcons.close: Painter @Composable get() = rememberVectorPainter(Icons.Filled.Close)
internal val ListIcons.circlePartial: Painter @Composable get() = info
internal val AppColors.neutral: Color get() = neutralAccent
@Composable internal fun ThemeTextStyles.styleBodyPrimary(): TextStyle = styleBodyPrimary
