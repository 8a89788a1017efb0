/*
 * Orders Country values by a string key. AllCountries maps to the empty string and NamedCountry to
 * its countryName, and the two keys are passed to ComparisonUtils.compareNullable.
 */
package app.norvatro;

import java.util.Comparator;

import comparison.ComparisonUtils;

import country.Country;

import kotlin.NoWhenBranchMatchedException;

public final class SettingsStateComparator<T> implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        Country country = (Country) object;
        String string2 = "";
        String string;
        if (country instanceof Country.AllCountries) {
            string = "";
        } else {
            // Any other Country subtype, in either argument, throws NoWhenBranchMatchedException.
            if (!(country instanceof Country.NamedCountry)) {
                throw new NoWhenBranchMatchedException();
            }
            string = ((Country.NamedCountry) country).countryName;
        }
        Country country2 = (Country) object2;
        // string2 already starts as the empty string, so only the NamedCountry case needs to
        // assign it.
        if (!(country2 instanceof Country.AllCountries)) {
            if (!(country2 instanceof Country.NamedCountry)) {
                throw new NoWhenBranchMatchedException();
            }
            string2 = ((Country.NamedCountry) country2).countryName;
        }
        return ComparisonUtils.compareNullable(string, string2);
    }
}
