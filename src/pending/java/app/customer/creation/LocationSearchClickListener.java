/*
 * Starts a location search from the contact form. It joins the street, house number, zip code and
 * town inputs into one address string. The fragment's connection provider turns that string into a
 * location finder config, and the fragment's location launcher is started with it. Nothing happens
 * while the binding is null.
 */
package app.customer.creation;

import android.text.Editable;
import android.view.View;

import app.connection.DeviceConnectionProvider;
import app.view.binding.CustomerCreationContactBinding;

import de.telnevio.apps.android.location.model.LocationFinderConfig;

import kotlin.Lazy;

public final class LocationSearchClickListener implements View.OnClickListener {
    public final CustomerCreationContactFragment owner;

    public LocationSearchClickListener(CustomerCreationContactFragment customerCreationContactFragment) {
        this.owner = customerCreationContactFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CustomerCreationContactFragment customerCreationContactFragment = this.owner;
        CustomerCreationContactBinding customerCreationContactBinding = customerCreationContactFragment.binding;
        if (customerCreationContactBinding != null) {
            // The connection provider is held in a Kotlin Lazy and is resolved on first use.
            DeviceConnectionProvider deviceConnectionProvider = (DeviceConnectionProvider) ((Lazy) customerCreationContactFragment.connectionProvider).getValue();
            Editable text = customerCreationContactBinding.streetInput.getText();
            Editable text2 = customerCreationContactBinding.streetNumberInput.getText();
            Editable text3 = customerCreationContactBinding.zipInput.getText();
            Editable text4 = customerCreationContactBinding.townInput.getText();
            // The address format is "street, number zip, town". For example, Main St, 5, 12345 and
            // Springfield give "Main St, 5 12345, Springfield". Empty fields still leave their
            // separators in place.
            LocationFinderConfig locationFinderConfigBuildConfig = deviceConnectionProvider.buildConfig(((Object) text) + ", " + ((Object) text2) + " " + ((Object) text3) + ", " + ((Object) text4));
            customerCreationContactFragment.locationLauncher.launch(locationFinderConfigBuildConfig);
        }
    }
}
