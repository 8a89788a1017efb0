/*
 * Carries one product API reference in a public final field set at construction.
 */
package ui.state.holders;

import app.api4.ProductApi;

/**
 * Holds a {@link ProductApi}.
 */
public final class PlantHolder {
    public final ProductApi plant;
    
    public PlantHolder(ProductApi plant) {
        this.plant = plant;
    }
}
