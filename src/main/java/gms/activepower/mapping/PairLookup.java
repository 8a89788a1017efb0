package gms.activepower.mapping;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Looks up a value in a map using a key extracted from the input by [keyExtractor].
 * If found, pairs the input with the looked-up value mapped by [valueMapper].
 * Returns null if no match is found.
 */
public final class PairLookup implements Function1 {
    public final Function1 keyExtractor;
    public final Map lookupMap;
    public final Function1 valueMapper;

    public PairLookup(Function1 keyExtractor, Map lookupMap, Function1 valueMapper) {
        this.keyExtractor = keyExtractor;
        this.lookupMap = lookupMap;
        this.valueMapper = valueMapper;
    }

    @Override
    public final Object invoke(Object it) {
        // A non-String key or non-String map value throws ClassCastException.
        String key = (String) this.keyExtractor.invoke(it);
        String value = (String) this.lookupMap.get(key);
        // A missing key and a key mapped to null both yield null, so callers cannot tell them
        // apart.
        Pair pair = null;
        if (value != null) {
            // The pair keeps the original input first and the mapped value second.
            pair = new Pair(it, this.valueMapper.invoke(value));
        }
        return pair;
    }
}
