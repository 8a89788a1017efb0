/*
 * Composable button content that is invoked with a composer and a changed mask. Unless skipping,
 * it emits an IconButton that calls onClick. The button's content slot is a composable lambda
 * wrapping TintedIconContent, which carries the stored tint.
 */
package settings.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import composable.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {
   public final Function0<Unit> onClick;
   public final long tint;

   public ButtonContentLambda(Function0<Unit> onClick, long tint) {
      this.onClick = onClick;
      this.tint = tint;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      // When the low two bits of the changed mask equal 2 and the composer reports it is skipping,
      // the group is skipped and nothing new is emitted.
      if ((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Wraps TintedIconContent in a composable lambda identified by a fixed integer key within
         // this composer.
         ComposableLambdaImpl content = ComposableLambdas.composableLambda(-959497421, new TintedIconContent(this.tint), composer);
         androidx.compose.material3.IconButtonKt.IconButton(this.onClick, null, false, null, null, content, composer, 196608, 30);
      }

      return Unit.INSTANCE;
   }
}
