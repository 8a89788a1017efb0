/*
 * get builds an m4.b_2 from a Context read from field a of the first object and from values pulled
 * from the other two objects, while getRoot returns that same first object as a ScrollView.
 */
package ui.binding;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import l4.f_2;

// Serves both as the binding of a scroll view layout and as the factory of the scheduler.
public final class ScrollViewFactory implements ViewBinding, i4.b_2 {

    public final Object rootOrContextFactory;

    public final Object eventStoreProvider;

    public final Object schedulerConfigProvider;

    public ScrollViewFactory(Object rootOrContextFactory, Object eventStoreProvider, Object schedulerConfigProvider) {
        this.rootOrContextFactory = rootOrContextFactory;
        this.eventStoreProvider = eventStoreProvider;
        this.schedulerConfigProvider = schedulerConfigProvider;
    }

    @Override
    public Object get() {
        // Both methods cast rootOrContextFactory, so an instance supports only the method that
        // matches what it holds, and the other throws ClassCastException.
        Context context = (Context) ((i4.c_2) this.rootOrContextFactory).a;
        n4.d_2 eventStore = (n4.d_2) ((gm.a_2) this.eventStoreProvider).get();
        SchedulerConfig config = (SchedulerConfig) ((f_2) this.schedulerConfigProvider).get();
        return new m4.b_2(context, eventStore, config);
    }

    @Override
    public View getRoot() {
        return (ScrollView) this.rootOrContextFactory;
    }
}
