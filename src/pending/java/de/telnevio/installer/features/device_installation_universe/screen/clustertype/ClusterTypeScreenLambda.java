/*
 * Composable lambda that draws the cluster type screen's top bar. Compose invokes it with a
 * composer and a change-flags integer. When nothing has changed it skips the whole group.
 * Otherwise it remembers two function references bound to the callbacks, one for onBackClick and
 * one for onCloseClick, in separate replace groups. It passes them, together with the localized
 * headline, to TopAppBar as the back and close actions.
 */
package de.telnevio.installer.features.device_installation_universe.screen.clustertype;

import androidx.compose.runtime.Composer;

import app.clustering.ClusterTypeListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import installer.ui.TopAppBarKt;

// Composes the top bar of the cluster type screen with back and close actions.
public final class ClusterTypeScreenLambda implements Function2 {

    public final ClusterTypeScreenCallbacks callbacks;

    public ClusterTypeScreenLambda(ClusterTypeScreenCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits of the flags equal 2 only when no input changed. For example, flags 2
        // gives 2 & 3 = 2, so an already skipping composer can jump past this group.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each remembered reference sits in its own replace group with its own key, so the two
            // slots stay apart across recompositions.
            composer.startReplaceGroup(-1486179110);
            ClusterTypeScreenCallbacks clusterTypeScreenCallbacks = this.callbacks;
            boolean changed = composer.changedInstance(clusterTypeScreenCallbacks);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The reference is rebuilt only on first composition, when the slot is empty, or when
            // a different callbacks instance arrives. This keeps TopAppBar from seeing a new
            // lambda on every recomposition.
            if (changed || remembered == empty) {
                remembered = new ClusterTypeScreenKt$ClusterTypeScreen$2$1$1(0, clusterTypeScreenCallbacks, ClusterTypeListener.class, "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(remembered);
            }
            KFunction kFunction = (KFunction) remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1486176997);
            ClusterTypeScreenCallbacks clusterTypeScreenCallbacks2 = this.callbacks;
            boolean changed2 = composer.changedInstance(clusterTypeScreenCallbacks2);
            Object remembered2 = composer.rememberedValue();
            // Same rule as the back action. The empty marker read above is reused because
            // Composer.Companion.getEmpty returns the same object both times.
            if (changed2 || remembered2 == empty) {
                remembered2 = new ClusterTypeScreenKt$ClusterTypeScreen$2$2$1(0, clusterTypeScreenCallbacks2, ClusterTypeListener.class, "onCloseClick", "onCloseClick()V", 0);
                composer.updateRememberedValue(remembered2);
            }
            KFunction kFunction2 = (KFunction) remembered2;
            composer.endReplaceGroup();
            TopAppBarKt.TopAppBar(null, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.device_installation_universe_cluster_type_screen_headline, composer, 0), null, 0.0f, 0L, 0L, (Function0) kFunction, (Function0) kFunction2, composer, 0, 61);
        }
        return Unit.INSTANCE;
    }
}
