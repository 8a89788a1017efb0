/*
 * Holds a plant header, an item list, metadata and a title as public final fields; the constructor
 * stores the given list reference as is, and Builder offers mutable counterparts with items as an
 * ArrayList.
 */
package app.model3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlantModel {
    public static final int NONE;
    public final PlantHeader header;
    public final List<PlantItem> items;
    public final PlantMeta meta;
    public final String title;

    static {
        NONE = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public PlantModel(PlantHeader header, List<PlantItem> items, PlantMeta meta, String title) {
        this.header = header;
        this.items = items;
        this.meta = meta;
        this.title = title;
    }

    public static final class Builder {
        public PlantHeader header;
        public ArrayList<PlantItem> items;
        public PlantMeta meta;
        public String title;
    }
}
