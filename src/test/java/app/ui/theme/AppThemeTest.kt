package app.ui.theme

import Y8.AltPalette
import Y8.Palette
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * What a screen reads inside the app theme: the palette of its mode, the dimension steps from the
 * theme's resources, the text styles and the button styles built from them.
 */
@RunWith(RobolectricTestRunner::class)
class AppThemeTest {
    private class Read(
        val background: Color, val primary: Color, val disabled: Color, val medium: Float, val small: Float,
        val alias: Float, val titleSize: Float, val titleWeight: FontWeight?, val filled: Color, val outlined: Color,
        val filledPressed: Color,
    )

    // The app's Application starts Koin for every test's activity.
    @After fun stop() = stopKoin()

    private fun read(dark: Boolean): Read {
        var r: Read? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(darkTheme = dark) {
                val d = LocalDimensions.current
                val buttons = LocalButtonStyles.current
                r = Read(
                    AppTheme.colors.background, AppTheme.colors.primary, AppTheme.colors.disabled,
                    d.mediumSpacing.value, d.smallPadding.value, d.spacingMedium.value,
                    AppTheme.typography.styleTitlePrimary.fontSize.value, AppTheme.typography.title.fontWeight,
                    buttons.primary.backgroundColor, buttons.secondary.backgroundColor, buttons.primary.backgroundColorPressed,
                )
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        return r!!
    }

    @Test fun lightAndDarkTakeTheirPalettesAndTheSameSteps() {
        val light = read(dark = false)
        val dark = read(dark = true)
        assertEquals(Color(AltPalette.instance.background().toULong()), light.background)
        assertEquals(Color(Palette.instance.background().toULong()), dark.background)
        assertNotEquals(light.background, dark.background)
        // Resources of the theme: 16 dp medium step, the screens' alias is the same step.
        assertEquals(16f, light.medium, 0.01f)
        assertEquals(light.medium, light.alias, 0.01f)
        assertTrue(light.small < light.medium)
        assertEquals(dark.medium, light.medium, 0.01f)
        assertEquals(16f, light.titleSize, 0.01f)
        assertEquals(FontWeight.Bold, light.titleWeight)
        // States can be told apart: enabled vs disabled, filled vs outlined vs pressed buttons.
        assertNotEquals(light.primary, light.disabled)
        assertEquals(light.primary, light.filled)
        assertNotEquals(light.filled, light.outlined)
        assertNotEquals(light.filled, light.filledPressed)
    }
}
