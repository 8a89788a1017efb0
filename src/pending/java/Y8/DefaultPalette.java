package Y8;

import P0.Color2;
import P0.Colors;

/**
 * Fixed colour set built once; each accessor returns a value stored by the constructor, except
 * blue700Translucent, which computes its value on every call.
 */
public final class DefaultPalette extends AppColors {

    public final long color1 = Colors.fromLong(4294113531L);
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color5;
    public final long color6;
    public final long color7;
    public final long color8;
    public final long color9;
    public final long color10;
    public final long color11;
    public final long color12;
    public final long color13;
    public final long color14;
    public final long color15;
    public final long color16;
    public final long color17;
    public final long color18;
    public final long color19;
    public final long color20;
    public final long color21;
    public final long color22;
    public final long color23;
    public final long color24;
    public final long color25;
    public final long color26;
    public final long color27;
    public final long color28;
    public final long color29;
    public final long color30;
    public final long color31;
    public final long color32;
    public final long color33;
    public final long color34;
    public final long color35;
    public final long color36;
    public final long color37;
    public final long color38;
    public final long color39;
    public final long color40;
    public final long color41;
    public final long color42;
    public final long color43;
    public final long color44;
    public final long color45;
    public final long color46;
    public final long color47;
    public final long color48;

    /**
     * Fields are set in a fixed order, and the tint fields read fields set before them, so moving
     * a line that sets color4, color10 or color29 below the tints would not compile.
     */
    public DefaultPalette() {
        // Entries of the full scales that are not exposed are still evaluated.
        Colors.fromLong(4292143860L);
        Colors.fromLong(4289648875L);
        Colors.fromLong(4287022048L);
        Colors.fromLong(4284985817L);
        Colors.fromLong(4283146706L);
        Colors.fromLong(4282290885L);
        Colors.fromLong(4281368499L);
        Colors.fromLong(4280577698L);
        Colors.fromLong(4279128449L);
        this.color2 = Colors.fromLong(4294899447L);
        this.color3 = Colors.fromLong(4294828517L);
        this.color4 = Colors.fromLong(4294489009L);
        this.color5 = Colors.fromLong(4294084742L);
        Colors.fromLong(4294271070L);
        Colors.fromLong(4294133307L);
        Colors.fromLong(4293735739L);
        this.color6 = Colors.fromLong(4292745521L);
        Colors.fromLong(4292089897L);
        this.color7 = Colors.fromLong(4291368727L);
        this.color8 = Colors.fromLong(4294113789L);
        this.color9 = Colors.fromLong(4292144122L);
        this.color10 = Colors.fromLong(4289518582L);
        Colors.fromLong(4286433009L);
        Colors.fromLong(4284004078L);
        Colors.fromLong(4280919017L);
        Colors.fromLong(4280391135L);
        this.color11 = Colors.fromLong(4279730383L);
        Colors.fromLong(4279660735L);
        this.color12 = Colors.fromLong(4279325345L);
        this.color13 = Colors.fromLong(4279242768L);
        this.color14 = Colors.fromLong(4280427042L);
        this.color15 = Colors.fromLong(4281413937L);
        this.color16 = Colors.fromLong(4281742902L);
        this.color17 = Colors.fromLong(4283585106L);
        this.color18 = Colors.fromLong(4285953654L);
        this.color19 = Colors.fromLong(4288322202L);
        this.color20 = Colors.fromLong(4289901234L);
        Colors.fromLong(4292335575L);
        this.color21 = Colors.fromLong(4293980400L);
        this.color22 = Colors.fromLong(4294901235L);
        Colors.fromLong(4294769371L);
        Colors.fromLong(4294637238L);
        this.color23 = Colors.fromLong(4294439306L);
        // Kept in a local only because yellowTint is built from it; there is no accessor for it.
        long yellow400 = Colors.fromLong(4294175589L);
        Colors.fromLong(4293911862L);
        Colors.fromLong(4294040376L);
        this.color24 = Colors.fromLong(4293903132L);
        this.color25 = Colors.fromLong(4293898780L);
        this.color26 = Colors.fromLong(4293823515L);
        this.color27 = Colors.fromLong(4294507765L);
        this.color28 = Colors.fromLong(4293523165L);
        Colors.fromLong(4292210366L);
        this.color29 = Colors.fromLong(4290569623L);
        Colors.fromLong(4288994421L);
        this.color30 = Colors.fromLong(4287550547L);
        Colors.fromLong(4286498122L);
        this.color31 = Colors.fromLong(4284919868L);
        Colors.fromLong(4283407152L);
        this.color32 = Colors.fromLong(4280383258L);
        Colors.fromLong(4294632940L);
        Colors.fromLong(4294098384L);
        Colors.fromLong(4293628850L);
        Colors.fromLong(4293159316L);
        Colors.fromLong(4292691581L);
        Colors.fromLong(4292417896L);
        Colors.fromLong(4291303268L);
        Colors.fromLong(4290057823L);
        Colors.fromLong(4288811866L);
        Colors.fromLong(4286582866L);
        Colors.fromLong(4293979647L);
        Colors.fromLong(4293189373L);
        // Used only as the base of an alpha call whose result is dropped.
        long purple200 = Colors.fromLong(4291082998L);
        Colors.fromLong(4289371631L);
        Colors.fromLong(4287331299L);
        Colors.fromLong(4286476259L);
        Colors.fromLong(4285029854L);
        Colors.fromLong(4283847380L);
        Colors.fromLong(4282730943L);
        Colors.fromLong(4281812390L);
        Colors.fromLong(4292212722L);
        Colors.fromLong(4288015069L);
        Colors.fromLong(4280343750L);
        long teal300 = Colors.fromLong(4278241965L);
        Colors.fromLong(4278238107L);
        Colors.fromLong(4278233992L);
        Colors.fromLong(4278230650L);
        Colors.fromLong(4278226281L);
        Colors.fromLong(4278221914L);
        Colors.fromLong(4278214460L);
        Colors.fromLong(4289344256L);
        Colors.fromLong(4290985984L);
        long orangeTone = Colors.fromLong(4291839744L);
        Colors.fromLong(4293481735L);
        Colors.fromLong(4294204429L);
        Colors.fromLong(4293618740L);
        Colors.fromLong(4293821786L);
        Colors.fromLong(4294092681L);
        Colors.fromLong(4294429111L);
        Colors.fromLong(4294960351L);
        // background and surface come from these two values.
        this.color33 = Colors.fromLong(4279308561L);
        this.color34 = Colors.fromLong(4280887593L);
        // Tints use the same base colours that accessors return, so blueTint follows blue200,
        // greenTint follows green300, and redTint follows red200.
        this.color35 = Color2.withAlpha(0.4F, this.color10);
        this.color36 = Color2.withAlpha(0.46F, this.color29);
        this.color37 = Color2.withAlpha(0.57F, yellow400);
        this.color38 = Color2.withAlpha(0.45F, this.color4);
        Color2.withAlpha(0.6F, purple200);
        Color2.withAlpha(0.46F, teal300);
        Color2.withAlpha(0.3F, orangeTone);
        // Black and white alpha variants share one base; only the values stored in fields are
        // reachable through accessors.
        long black = Color2.BLACK;
        Color2.withAlpha(0.84F, black);
        Color2.withAlpha(0.54F, black);
        this.color39 = Color2.withAlpha(0.38F, black);
        Color2.withAlpha(0.3F, black);
        Color2.withAlpha(0.2F, black);
        this.color40 = Color2.withAlpha(0.1F, black);
        this.color41 = Color2.withAlpha(0.05F, black);
        long white = Color2.WHITE;
        this.color42 = Color2.withAlpha(0.6F, white);
        Color2.withAlpha(0.38F, white);
        Color2.withAlpha(0.16F, white);
        Color2.withAlpha(0.08F, white);
        // textPrimary, onPrimary and onSecondary all get the same value.
        this.color43 = Colors.fromLong(4294967295L);
        this.color44 = Colors.fromLong(2583691263L);
        // fromInt is used here where fromLong is used elsewhere; both are read into the same long
        // fields.
        this.color45 = Colors.fromInt(1644167167);
        this.color46 = Colors.fromInt(872415231);
        this.color47 = Colors.fromLong(4294967295L);
        Colors.fromLong(2583691263L);
        Colors.fromInt(1644167167);
        this.color48 = Colors.fromLong(4294967295L);
    }

    @Override
    public final long background() { return this.color33; }
    @Override
    public final long blueTint() { return this.color35; }
    @Override
    public final long greenTint() { return this.color36; }
    @Override
    public final long surface() { return this.color34; }
    @Override
    public final long yellowTint() { return this.color37; }
    @Override
    public final long redTint() { return this.color38; }
    @Override
    public final long green50() { return this.color27; }
    @Override
    public final long green100() { return this.color28; }
    @Override
    public final long green300() { return this.color29; }
    @Override
    public final long green500() { return this.color30; }
    @Override
    public final long green700() { return this.color31; }
    @Override
    public final long green900() { return this.color32; }
    @Override
    public final long blue50() { return this.color8; }
    @Override
    public final long blue100() { return this.color9; }
    @Override
    public final long blue200() { return this.color10; }
    @Override
    public final long blue700() { return this.color11; }
    @Override
    public final long blue900() { return this.color12; }
    @Override
    public final long gray50() { return this.color13; }
    @Override
    public final long gray100() { return this.color14; }
    @Override
    public final long gray200() { return this.color15; }
    @Override
    public final long gray300() { return this.color16; }
    @Override
    public final long gray400() { return this.color17; }
    @Override
    public final long gray500() { return this.color18; }
    @Override
    public final long gray600() { return this.color19; }
    @Override
    public final long gray700() { return this.color20; }
    @Override
    public final long gray900() { return this.color21; }
    @Override
    public final long whiteAlpha60() { return this.color42; }
    @Override
    public final long blackAlpha10() { return this.color40; }
    @Override
    public final long blackAlpha38() { return this.color39; }
    @Override
    public final long blackAlpha05() { return this.color41; }
    @Override
    public final long yellow50() { return this.color22; }
    @Override
    public final long yellow300() { return this.color23; }
    @Override
    public final long yellow700() { return this.color24; }
    @Override
    public final long yellow800() { return this.color25; }
    @Override
    public final long yellow900() { return this.color26; }
    @Override
    public final long cyan50() { return this.color1; }
    @Override
    public final long red50() { return this.color2; }
    @Override
    public final long red100() { return this.color3; }
    @Override
    public final long red200() { return this.color4; }
    @Override
    public final long red300() { return this.color5; }
    @Override
    public final long red700() { return this.color6; }
    @Override
    public final long red900() { return this.color7; }
    @Override
    public final long textPrimary() { return this.color43; }
    @Override
    public final long divider() { return this.color46; }
    @Override
    public final long textSecondary() { return this.color44; }
    @Override
    public final long textHint() { return this.color45; }
    @Override
    public final long onPrimary() { return this.color47; }
    @Override
    public final long onSecondary() { return this.color48; }
    @Override
    public final long blue700Translucent() {
        // Recomputed on each call; it uses blue700, set in the constructor, at half alpha.
        return Color2.withAlpha(0.5F, this.color11);
    }
}
