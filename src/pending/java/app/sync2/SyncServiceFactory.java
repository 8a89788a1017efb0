/*
 * Dependency provider that assembles a SyncService on each get call. It takes the Context from the
 * app module, draws one instance from each of six providers and creates a fresh RoofDetailFragment
 * and PairingHelper directly. It then passes all nine, in positional order, to the constructor.
 */
package app.sync2;

import android.content.Context;

import app.di.scoped.ConfigurationDependencies;
import app.di.scoped.DelegateProvider;
import app.support.PairingHelper;
import app.support.RoofDetailFragment;
import ui.binding.ScrollViewFactory;

import java.util.concurrent.Executor;

public final class SyncServiceFactory implements DelegateProvider {
    public final ConfigurationDependencies appModule;
    public final gm.a_2<h4.d_2> repositoryProvider;
    public final gm.a_2<n4.d_2> settingsProvider;
    public final ScrollViewFactory listenerProvider;
    public final gm.a_2<Executor> executorProvider;
    public final gm.a_2<o4.a_2> schedulerProvider;
    public final gm.a_2<n4.c_2> clientProvider;

    public SyncServiceFactory(ConfigurationDependencies appModule, gm.a_2<h4.d_2> repositoryProvider, gm.a_2<n4.d_2> settingsProvider, ScrollViewFactory listenerProvider, gm.a_2<Executor> executorProvider, gm.a_2<o4.a_2> schedulerProvider, gm.a_2<n4.c_2> clientProvider) {
        this.appModule = appModule;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.listenerProvider = listenerProvider;
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        // appModule.value is cast to Context, so the module must hold an Android Context or this
        // throws ClassCastException.
        Context contextCtx = (Context) appModule.value;
        h4.d_2 repository = repositoryProvider.get();
        n4.d_2 settings = settingsProvider.get();
        // The listener provider yields an untyped object, cast here to SyncListener, so a wrong
        // type fails with ClassCastException.
        SyncListener listener = (SyncListener) listenerProvider.get();
        Executor executor = executorProvider.get();
        o4.a_2 scheduler = schedulerProvider.get();
        // These two are constructed here rather than injected, so every SyncService gets its own
        // instances.
        RoofDetailFragment roofDetailFragment = new RoofDetailFragment();
        PairingHelper pairingHelper = new PairingHelper();
        n4.c_2 client = clientProvider.get();
        return new SyncService(contextCtx, repository, settings, listener, executor, scheduler, roofDetailFragment, pairingHelper, client);
    }
}
