/*
 * Holds the modifier, slider state and action callback for one SettingTopBar.showTopBar call. It
 * repeats that call each time it is invoked with a composer.
 */
package settings.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import slider.SliderBlocks;

public final class ScreenContentLambda implements Function2 {
   public final androidx.compose.ui.Modifier.Companion modifier;
   public final SliderBlocks state;
   public final Function0 onAction;

   public ScreenContentLambda(androidx.compose.ui.Modifier.Companion modifier, SliderBlocks state, Function0 onAction, int i) {
      this.modifier = modifier;
      this.state = state;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      // The flags passed to showTopBar are computed from the constant 1 with updateChangedFlags;
      // changedArg plays no part.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      SliderBlocks state = this.state;
      Function0 onAction = this.onAction;
      SettingTopBar.showTopBar(this.modifier, state, onAction, composer, flags);
      return Unit.INSTANCE;
   }
}
