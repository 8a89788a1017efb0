/*
 * Dependency provider that, on every get call, pulls one instance from each of its four providers
 * and wraps them in a new SyncContext, so each call yields a distinct context.
 */
package app.sync2;

import app.di.scoped.DelegateProvider;
import ui.binding.ScrollViewFactory;

import java.util.concurrent.Executor;

public final class SyncContextFactory implements DelegateProvider {
    public final gm.a_2<Executor> executorProvider;
    public final gm.a_2<n4.d_2> repositoryProvider;
    public final ScrollViewFactory listenerProvider;
    public final gm.a_2<o4.a_2> schedulerProvider;

    public SyncContextFactory(gm.a_2<Executor> executorProvider, gm.a_2<n4.d_2> repositoryProvider, ScrollViewFactory listenerProvider, gm.a_2<o4.a_2> schedulerProvider) {
        this.executorProvider = executorProvider;
        this.repositoryProvider = repositoryProvider;
        this.listenerProvider = listenerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        Executor executor = executorProvider.get();
        n4.d_2 repository = repositoryProvider.get();
        // The listener provider returns an untyped object that is cast here, so anything not
        // implementing SyncListener fails with ClassCastException.
        SyncListener listener = (SyncListener) listenerProvider.get();
        o4.a_2 scheduler = schedulerProvider.get();
        return new SyncContext(executor, repository, listener, scheduler);
    }
}
