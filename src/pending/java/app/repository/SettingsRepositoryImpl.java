/*
 * Keeps customer plant locations in a ValueHolder-backed store and exposes them as ApiResult
 * values: getConfig converts a stored CustomerPlantLocation to a CustomerPlantLocationEntity,
 * saveConfig converts back and stores it, and reset clears the store; both conversions copy the
 * same eleven fields one-to-one.
 */
package app.repository;

import de.telnevio.apps.android.core.Success;
import app.holder3.ValueHolder;
import app.model.CustomerPlantLocationEntity;
import customer.data.CustomerPlantLocation;
import de.telnevio.apps.android.core.ApiResult;
import domain.PlantCommandApi;
import result.EmptyResult;

public final class SettingsRepositoryImpl implements PlantCommandApi {
    public final ValueHolder dataSource;

    public SettingsRepositoryImpl(ValueHolder customerPlantLocationSource) {
        this.dataSource = customerPlantLocationSource;
    }

    @Override
    public final Success reset() {
        // Returns Success(true) after clearing, whether or not anything was stored.
        this.dataSource.value.clear();
        return new Success<>(Boolean.TRUE);
    }

    @Override
    public final ApiResult<CustomerPlantLocationEntity> getConfig(String str) {
        CustomerPlantLocationEntity customerPlantLocationEntity;
        // Looks up by the given key; a null result means nothing is stored for it.
        CustomerPlantLocation b = this.dataSource.value.find(str);
        if (b != null) {
            String str2 = b.countryCode;
            String str3 = b.latitude;
            String str4 = b.userId;
            String str5 = b.streetName;
            String str6 = b.streetNumber;
            String str7 = b.zip;
            String str8 = b.town;
            String str9 = b.state;
            String str10 = b.countryName;
            String str11 = b.longitude;
            boolean z = b.asOwnerInfo;
            // Constructor order is userId, streetName, streetNumber, zip, town, state,
            // countryName, countryCode, latitude, longitude, asOwnerInfo; the locals were read in
            // a different order, so keep this list aligned when fields change.
            customerPlantLocationEntity = new CustomerPlantLocationEntity(str4, str5, str6, str7, str8, str9, str10, str2, str3, str11, z);
        } else {
            customerPlantLocationEntity = null;
        }
        if (customerPlantLocationEntity != null) {
            return new Success<>(customerPlantLocationEntity);
        }
        // A missing location yields EmptyResult.INSTANCE rather than an Error, so not-found is
        // distinct from a failure.
        return EmptyResult.INSTANCE;
    }

    @Override
    public final Success saveConfig(CustomerPlantLocationEntity customerPlantLocationEntity) {
        ValueHolder customerPlantLocationSource = this.dataSource;
        String str = customerPlantLocationEntity.countryCode;
        String str2 = customerPlantLocationEntity.latitude;
        String str3 = customerPlantLocationEntity.userId;
        String str4 = customerPlantLocationEntity.streetName;
        // Uses the same eleven-field order as the entity constructor in getConfig, so the two
        // conversions mirror each other.
        CustomerPlantLocation customerPlantLocation = new CustomerPlantLocation(str3, str4, customerPlantLocationEntity.streetNumber, customerPlantLocationEntity.zip, customerPlantLocationEntity.town, customerPlantLocationEntity.state, customerPlantLocationEntity.countryName, str, str2, customerPlantLocationEntity.longitude, customerPlantLocationEntity.asOwnerInfo);
        // The result is Success(true) whatever save does, short of throwing.
        customerPlantLocationSource.value.save(customerPlantLocation);
        return new Success<>(Boolean.TRUE);
    }
}
