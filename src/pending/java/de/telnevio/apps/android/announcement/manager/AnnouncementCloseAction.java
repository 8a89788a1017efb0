package de.telnevio.apps.android.announcement.manager;

import kotlinx.coroutines.BuildersKt;

import android.view.ViewManager;

import app.announcement.AnnouncementManager;
import app.refreshable.ManagedScope;
import app.service.status.ServiceEvent;

import overlay.AnnouncementData;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Close handler for an announcement overlay: removes its view and then reports the close.
 */
public final class AnnouncementCloseAction implements Function0 {
    public final AnnouncementData overlay;
    public final AnnouncementManager manager;
    public final ServiceEvent scope;

    public AnnouncementCloseAction(AnnouncementData announcementData, AnnouncementManager announcementManager, ServiceEvent serviceEvent) {
        this.overlay = announcementData;
        this.manager = announcementManager;
        this.scope = serviceEvent;
    }

    @Override
    public final Object invoke() {
        ViewManager viewManager = this.overlay.viewManager;
        // No view manager means the view was never attached, so there is nothing to remove.
        if (viewManager != null) {
            viewManager.removeView(this.overlay.view);
        }
        // Clearing the reference first stops later callers from reaching an overlay that is
        // already gone.
        this.manager.overlayRef = new WeakReference(null);
        AnnouncementManager announcementManager = this.manager;
        ManagedScope managedScope = announcementManager.managedScope;
        // Without a managed scope the close event is not reported; the view is still removed.
        if (managedScope != null) {
            BuildersKt.launch(managedScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AnnouncementManagerImpl$onAnnouncementClosed$1(this.scope, announcementManager, null));
        }
        return Unit.INSTANCE;
    }
}
