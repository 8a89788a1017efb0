/*
 * Combines Closeable with an Android lifecycle observer, so that close is bound to the ON_DESTROY
 * lifecycle event.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

import v4.CloseableScope;

public interface LifecycleCloseable extends Closeable, LifecycleObserver, CloseableScope {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    void close();
}
