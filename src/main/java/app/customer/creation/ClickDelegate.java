/*
 * Posts the image it was created with to a single live event on every click of its view. Observers
 * of that event receive this same image each time.
 */
package app.customer.creation;

import android.view.View;

import app.livedata.SingleLiveEvent;
import customer.data.CustomerImage;

public final class ClickDelegate implements View.OnClickListener {
    public final SingleLiveEvent presenter;
    public final CustomerImage item;

    public ClickDelegate(SingleLiveEvent singleLiveEvent, CustomerImage customerImage) {
        this.presenter = singleLiveEvent;
        this.item = customerImage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.presenter.setValue(this.item);
    }
}
