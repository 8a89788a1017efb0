/*
 * Prebuilds three connectors between sRGB and Display P3 when the class loads: sRGB to itself as
 * an identity, sRGB to P3, and P3 to sRGB. Each key is the destination id shifted left by 6 bits,
 * OR'd with the source id.
 */
package colorspace;

import androidx.annotation.NonNull;

import collection.scatter.EmptyLongScatterMapHolder;
import collection.scatter.MutableIntObjectScatterMap;

/** Lookup table of prebuilt {@link Connector}s, built once when the class is loaded. */
public final class ConnectorMap {
	/**
	 * Connectors keyed by {@code destination.id << 6 | source.id}.
	 */
	@NonNull
	public static final MutableIntObjectScatterMap<Connector> CONNECTORS;
	
	static {
		ColorSpace srgb = ColorSpaces.SRGB;
		int srgbId = srgb.id;
		IdentityConnector identity = new IdentityConnector(srgb, srgb, 1);
		ColorSpace displayP3 = ColorSpaces.DISPLAY_P3;
		int displayP3Shifted = displayP3.id << 6;
		int srgbIdAgain = srgb.id;
		Connector srgbToP3 = new Connector(srgb, displayP3, 0);
		// The key has sRGB as destination and P3 as source. Keys stay distinct only while source
		// ids fit in the low 6 bits, that is, below 64.
		int p3ToSrgbKey = srgbIdAgain << 6 | displayP3.id;
		Connector p3ToSrgb = new Connector(displayP3, srgb, 0);
		MutableIntObjectScatterMap empty = EmptyLongScatterMapHolder.EMPTY;
		MutableIntObjectScatterMap<Connector> connectors = new MutableIntObjectScatterMap<>();
		connectors.put(srgbId | srgbId << 6, identity);
		connectors.put(displayP3Shifted | srgbIdAgain, srgbToP3);
		connectors.put(p3ToSrgbKey, p3ToSrgb);
		CONNECTORS = connectors;
	}
}
