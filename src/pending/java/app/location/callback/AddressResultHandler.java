/*
 * Turns the list result of a geocoding call into one Resource and delivers it through a
 * ResultSink, then closes the sink's channel. Only the first Address is used; it becomes a Success
 * holding LocationData. A null or empty list becomes an Error of kind NotFound whose message names
 * the original query. Because the channel is closed after one send, each handler instance delivers
 * exactly one result.
 */
package app.location.callback;

import android.location.Address;

import app.apierror.ApiError;
import app.apierror.Resource;
import channels.ResultSink;
import de.telnevio.apps.android.location.model.LocationData;
import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddressResultHandler implements Function1 {
    public final String query;
    public final ResultSink sink;

    public AddressResultHandler(ResultSink resultSink,String query) {
        this.query = query;
        this.sink = resultSink;
    }

    @Override
    public final Object invoke(Object result){
        LocationData locationData;
        Address address;
        List list = (List)result;
        // firstOrNull covers both the empty list and a null first element, so either case falls
        // through to the error branch.
        if(list == null || (address = (Address) CollectionsKt.firstOrNull(list)) == null){
            locationData = null;
        }
        else {
            String thoroughfare = address.getThoroughfare();
            // Every text field defaults to an empty string when the Address lacks it, so
            // LocationData never receives a null string from this handler.
            if(thoroughfare == null){
                thoroughfare = "";
            }
            String subThoroughfare = address.getSubThoroughfare();
            if(subThoroughfare == null){
                subThoroughfare = "";
            }
            String postalCode = address.getPostalCode();
            if(postalCode == null){
                postalCode = "";
            }
            String locality = address.getLocality();
            if(locality == null){
                locality = "";
            }
            String adminArea = address.getAdminArea();
            if(adminArea == null){
                adminArea = "";
            }
            String countryCode = address.getCountryCode();
            String string = countryCode == null ? "" : countryCode;
            String countryName = address.getCountryName();
            if(countryName == null){
                countryName = "";
            }
            // Country name is passed before the country code here, so the constructor's argument
            // order must be kept if either field moves.
            locationData = new LocationData(thoroughfare,subThoroughfare,postalCode,locality,adminArea,countryName,string,address.getLatitude(),address.getLongitude());
        }
        Resource resource;
        if(locationData != null){
            resource = new Resource.Success<>(locationData);
        }
        else{
            ApiError.NotFound notFound=ApiError.NotFound.INSTANCE;
            // For query "Main St 1" and an empty result, the message reads "Can't convert address
            // (Main St 1)".
            StringBuilder sb=new StringBuilder("Can't convert address (");
            sb.append(this.query);
            sb.append(")");
            resource = new Resource.Error<>(notFound,new Throwable(sb.toString()),null,4);
        }
        ResultSink resultSink=this.sink;
        // The result is sent before the channel is closed, so the value is queued ahead of the
        // close.
        resultSink.send(resource);
        resultSink.channel().close(null);
        return Unit.INSTANCE;
    }
}
