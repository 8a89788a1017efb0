/*
 * Composable icon content. Unless the composer may skip, it loads a painter for a fixed drawable
 * resource and draws it through PainterIcon with the stored tint.
 */
package settings.ui;

import app.donut.PainterIcon;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import painter.PainterLoader;

public final class TintedIconContent implements Function2 {
   public final long tint;

   public TintedIconContent(long tint) {
      this.tint = tint;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      // If the low two bits of the changed mask are 2 and the composer is skipping, the group is
      // skipped and no painter is loaded.
      if ((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Painter painter = PainterLoader.load(2131230933, composer, 6);
         // The tint is passed through unchanged as a packed long.
         PainterIcon.painterIcon(0, 6, this.tint, composer, null, painter, null);
      }

      return Unit.INSTANCE;
   }
}
