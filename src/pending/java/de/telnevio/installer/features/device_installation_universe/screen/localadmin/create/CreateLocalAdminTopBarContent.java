/*
 * Provides the top bar content for the create-local-admin screen; Compose invokes it with a
 * composer and a changed-flags integer. When the group is not skipped, it builds a test-tagged
 * modifier and a title from a string resource. It remembers two function references bound to the
 * handler for back and close, and passes them with the title to TopAppBar.
 */
package de.telnevio.installer.features.device_installation_universe.screen.localadmin.create;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import app.installer.localadmin.LocalAdminListener;

import resources.StringResources;

import installer.ui.TopAppBarKt;

public final class CreateLocalAdminTopBarContent implements Function2 {
    public final CreateLocalAdminCallbacks handler;

    public CreateLocalAdminTopBarContent(CreateLocalAdminCallbacks createLocalAdminCallbacks) {
        this.handler = createLocalAdminCallbacks;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip recomposition when nothing relevant has changed
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            // A changed value of 6 gives 6 & 3 = 2, so the group is skipped whenever the composer
            // is skipping, and the remembered references stay as they were. A value of 1 gives 1,
            // so the body runs regardless.
            composer.skipToGroupEnd();
        } else {
            // The test tag lets UI tests find this bar by the string
            // create_local_admin.top_app_bar.
            Modifier modifier = TestTagKt.testTag(Modifier.Companion.a, "create_local_admin.top_app_bar");
            String title = StringResources.getString(2132018098, composer);
            composer.startReplaceGroup(-937230880);
            final CreateLocalAdminCallbacks createLocalAdminCallbacks = this.handler;
            boolean backChanged = composer.changed(createLocalAdminCallbacks);
            Object backRemembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new reference is built only when the handler differs from the one seen in the last
            // composition, or when the slot is still empty on first composition. Otherwise the
            // stored reference is reused, which keeps the lambda passed to TopAppBar stable.
            if (backChanged || backRemembered == empty) {
                backRemembered = new CreateLocalAdminScreenKt$CreateLocalAdminScreen$2$1$1(0, createLocalAdminCallbacks, LocalAdminListener.class, "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(backRemembered);
            }
            KFunction backFunction = (KFunction) backRemembered;
            composer.endReplaceGroup();
            Function0 function0 = (Function0) backFunction;
            composer.startReplaceGroup(-937228767);
            boolean closeChanged = composer.changed(createLocalAdminCallbacks);
            Object closeRemembered = composer.rememberedValue();
            if (closeChanged || closeRemembered == empty) {
                closeRemembered = new CreateLocalAdminScreenKt$CreateLocalAdminScreen$2$2$1(0, createLocalAdminCallbacks, LocalAdminListener.class, "onCloseClick", "onCloseClick()V", 0);
                composer.updateRememberedValue(closeRemembered);
            }
            KFunction closeFunction = (KFunction) closeRemembered;
            composer.endReplaceGroup();
            TopAppBarKt.TopAppBar(modifier, title, null, 0.0f, 0L, 0L, function0, (Function0) closeFunction, composer, 6, 60);
        }
        return Unit.INSTANCE;
    }
}
