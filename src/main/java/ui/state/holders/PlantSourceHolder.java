/*
 * Stores a product API reference in one final field, assigned once by the constructor.
 */
package ui.state.holders;

import app.api4.ProductApi;

/**
 * Holds a {@link ProductApi}.
 */
public final class PlantSourceHolder {
    public final ProductApi source;
    
    public PlantSourceHolder(ProductApi source) {
        this.source = source;
    }
}
