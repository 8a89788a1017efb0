/*
 * On failure, retries by invoking the requester again; the exception itself is discarded.
 */
package app.location.callback;

import com.google.android.gms.tasks.OnFailureListener;

public final class OnRequestFailedListener implements OnFailureListener {
    public final CurrentLocationRequester requester;

    public OnRequestFailedListener(CurrentLocationRequester currentLocationRequester) {
        this.requester = currentLocationRequester;
    }

    @Override
    public final void onFailure(Exception exception){
        this.requester.invoke();
    }
}
