/*
 * Builds a second fixed palette by evaluating whole colour scales through Colors.fromLong and
 * fromInt, storing only the entries the AppColors contract exposes, and deriving tint and alpha
 * fields from stored bases with Color2.withAlpha. Every accessor then returns its field, and the
 * fields are vals, so an instance never changes after construction. Unlike DefaultPalette, it does
 * not override blue700Translucent, so that value comes from the AppColors version, which uses
 * Compose's Color.copy instead of Color2. Its teal literals match DefaultPalette's, and its orange
 * literals are the same set in reverse order.
 */
package Y8

/**
 * Second fixed colour set with the same accessors as DefaultPalette, using its own values for most
 * scales and for text.
 */
class AltPaletteImpl : AppColors() {

    /**
     * Assigned at its declaration, so Kotlin sets it before the init block runs, because
     * initializers and init blocks execute in source order. Every other field here is declared
     * without a value and must be assigned exactly once in init, or the class does not compile.
     */
    val cyan50Value: Long = Colors.fromLong(4293128695L)
    val red50Value: Long
    val red100Value: Long
    val red200Value: Long
    val red300Value: Long
    val red700Value: Long
    val red900Value: Long
    /**
     * Each field backs the accessor of the same base name further down; as vals they are never
     * written after construction, so one instance hands out one fixed value per accessor.
     */
    val blue50Value: Long
    val blue100Value: Long
    val blue200Value: Long
    val blue700Value: Long
    val blue900Value: Long
    val gray50Value: Long
    val gray100Value: Long
    val gray200Value: Long
    val gray300Value: Long
    val gray400Value: Long
    val gray500Value: Long
    val gray600Value: Long
    val gray700Value: Long
    val gray900Value: Long
    val yellow50Value: Long
    val yellow300Value: Long
    val yellow700Value: Long
    val yellow800Value: Long
    val yellow900Value: Long
    val green50Value: Long
    val green100Value: Long
    val green300Value: Long
    val green500Value: Long
    val green700Value: Long
    val green900Value: Long
    val backgroundValue: Long
    val surfaceValue: Long
    val blueTintValue: Long
    val greenTintValue: Long
    val yellowTintValue: Long
    val redTintValue: Long
    val blackAlpha38Value: Long
    val blackAlpha10Value: Long
    val blackAlpha05Value: Long
    val whiteAlpha60Value: Long
    val textPrimaryValue: Long
    val textSecondaryValue: Long
    val textHintValue: Long
    val dividerValue: Long
    val onPrimaryValue: Long
    val onSecondaryValue: Long

    /**
     * As in DefaultPalette, fields must be set before the tints that read them, and the tint
     * alphas are the same, so only the base colours differ between the two sets.
     */
    init {
        // Entries of the full scales that are not exposed are still evaluated.
        Colors.fromLong(4290501870L);
        // This run of bare calls stores nothing, so editing its literals changes no accessor and
        // no AppColors role.
        Colors.fromLong(4287809507L);
        Colors.fromLong(4285247960L);
        Colors.fromLong(4283343314L);
        Colors.fromLong(4281569996L);
        Colors.fromLong(4280845759L);
        Colors.fromLong(4280054958L);
        Colors.fromLong(4279395485L);
        Colors.fromLong(4278209151L);
        // The red run has ten calls; the stored ones sit where their field names place them (50,
        // 100, 200, 300, 700, 900), and the fifth to seventh and ninth results are dropped.
        this.red50Value = Colors.fromLong(4294961901L);
        this.red100Value = Colors.fromLong(4294953679L);
        this.red200Value = Colors.fromLong(4294612371L);
        this.red300Value = Colors.fromLong(4294142568L);
        Colors.fromLong(4294787904L);
        Colors.fromLong(4294912542L);
        Colors.fromLong(4294187296L);
        this.red700Value = Colors.fromLong(4293001242L);
        Colors.fromLong(4292149266L);
        this.red900Value = Colors.fromLong(4291297280L);
        this.blue50Value = Colors.fromLong(4293128956L);
        this.blue100Value = Colors.fromLong(4290436858L);
        // Changing this literal also changes blueTint and, through AppColors, the secondary,
        // safeSpace and selectionBackground roles, since the tint below is built from this field.
        this.blue200Value = Colors.fromLong(4287547895L);
        Colors.fromLong(4284527859L);
        Colors.fromLong(4282164466L);
        Colors.fromLong(4279145967L);
        Colors.fromLong(4278749154L);
        // blue700Value is the source of primary, accent and the other brand roles in AppColors,
        // and of the inherited blue700Translucent, which applies half alpha to it with Compose's
        // Color.copy.
        this.blue700Value = Colors.fromLong(4278220239L);
        Colors.fromLong(4278215869L);
        this.blue900Value = Colors.fromLong(4278208414L);
        // Nine of the ten gray entries are stored; only the one evaluated between gray700 and
        // gray900 is dropped, so no accessor returns it.
        this.gray50Value = Colors.fromLong(4294111986L);
        this.gray100Value = Colors.fromLong(4292927712L);
        this.gray200Value = Colors.fromLong(4291611852L);
        this.gray300Value = Colors.fromLong(4291085508L);
        this.gray400Value = Colors.fromLong(4288585374L);
        this.gray500Value = Colors.fromLong(4285887861L);
        this.gray600Value = Colors.fromLong(4283782485L);
        this.gray700Value = Colors.fromLong(4282598211L);
        Colors.fromLong(4280887593L);
        this.gray900Value = Colors.fromLong(4279505940L);
        // Of the ten yellow calls, five feed fields, one is held in the local yellow400, and four
        // are dropped.
        this.yellow50Value = Colors.fromLong(4294966758L);
        Colors.fromLong(4294900161L);
        Colors.fromLong(4294899095L);
        this.yellow300Value = Colors.fromLong(4294832492L);
        // Not a field: its only reader is yellowTintValue below, so this value has no accessor and
        // reaches callers only as the tint.
        val yellow400 = Colors.fromLong(4294634568L);
        Colors.fromLong(4294436634L);
        Colors.fromLong(4294694939L);
        this.yellow700Value = Colors.fromLong(4294688527L);
        this.yellow800Value = Colors.fromLong(4294616832L);
        this.yellow900Value = Colors.fromLong(4293820160L);
        this.green50Value = Colors.fromLong(4293982952L);
        this.green100Value = Colors.fromLong(4292473286L);
        Colors.fromLong(4290832290L);
        // green300Value is also the base of greenTintValue, so the tint follows any change to this
        // literal.
        this.green300Value = Colors.fromLong(4289126011L);
        Colors.fromLong(4287682139L);
        this.green500Value = Colors.fromLong(4286369339L);
        Colors.fromLong(4285316659L);
        this.green700Value = Colors.fromLong(4283869480L);
        Colors.fromLong(4282488094L);
        this.green900Value = Colors.fromLong(4279530253L);
        // The ten calls here and the ten from the purple run that follows belong to no field; only
        // purple200 is kept, and its alpha result is thrown away as well.
        Colors.fromLong(4294697963L);
        Colors.fromLong(4294293710L);
        Colors.fromLong(4293823406L);
        Colors.fromLong(4293418126L);
        Colors.fromLong(4293080950L);
        Colors.fromLong(4292805983L);
        Colors.fromLong(4291691612L);
        Colors.fromLong(4290315351L);
        Colors.fromLong(4288938322L);
        Colors.fromLong(4286513226L);
        Colors.fromLong(4293650428L);
        Colors.fromLong(4292136437L);
        val purple200 = Colors.fromLong(4290358524L);
        Colors.fromLong(4288252649L);
        Colors.fromLong(4286672866L);
        Colors.fromLong(4285028315L);
        Colors.fromLong(4284306132L);
        Colors.fromLong(4283255242L);
        Colors.fromLong(4282336194L);
        Colors.fromLong(4280629171L);
        // This teal run repeats DefaultPalette's literals exactly; teal300 is kept only for an
        // alpha call whose result is dropped.
        Colors.fromLong(4292212722L);
        Colors.fromLong(4288015069L);
        Colors.fromLong(4280343750L);
        val teal300 = Colors.fromLong(4278241965L);
        Colors.fromLong(4278238107L);
        Colors.fromLong(4278233992L);
        Colors.fromLong(4278230650L);
        Colors.fromLong(4278226281L);
        Colors.fromLong(4278221914L);
        Colors.fromLong(4278214460L);
        // The orange run uses the same ten literals as DefaultPalette's but in reverse order, so
        // orangeTone, taken from the third call in both classes, names a different literal in each
        // palette.
        Colors.fromLong(4294960351L);
        Colors.fromLong(4294429111L);
        val orangeTone = Colors.fromLong(4294092681L);
        Colors.fromLong(4293821786L);
        Colors.fromLong(4293618740L);
        Colors.fromLong(4294204429L);
        Colors.fromLong(4293481735L);
        Colors.fromLong(4291839744L);
        Colors.fromLong(4290985984L);
        Colors.fromLong(4289344256L);
        // background returns this value.
        this.backgroundValue = Color2.WHITE;
        // surface returns this value.
        this.surfaceValue = Colors.fromLong(4294506744L);
        this.blueTintValue = Color2.withAlpha(0.4F, this.blue200Value);
        // greenTint, yellowTint and redTint are read by no AppColors role; they reach callers only
        // through their Long accessors.
        this.greenTintValue = Color2.withAlpha(0.46F, this.green300Value);
        // Same tint alpha as DefaultPalette, applied to this set's own yellow.
        this.yellowTintValue = Color2.withAlpha(0.57F, yellow400);
        this.redTintValue = Color2.withAlpha(0.45F, this.red200Value);
        // These three alpha results are not assigned, so changing their factors has no visible
        // effect.
        Color2.withAlpha(0.6F, purple200);
        Color2.withAlpha(0.46F, teal300);
        Color2.withAlpha(0.3F, orangeTone);
        // Seven factors are applied to black, from 0.84 down to 0.05; only 0.38, 0.1 and 0.05 are
        // stored, and blackAlpha38 backs overlayColor in AppColors.
        val black = Color2.BLACK;
        Color2.withAlpha(0.84F, black);
        Color2.withAlpha(0.54F, black);
        this.blackAlpha38Value = Color2.withAlpha(0.38F, black);
        Color2.withAlpha(0.3F, black);
        Color2.withAlpha(0.2F, black);
        this.blackAlpha10Value = Color2.withAlpha(0.1F, black);
        this.blackAlpha05Value = Color2.withAlpha(0.05F, black);
        // Four white variants are computed and only the 0.6 one is kept, as whiteAlpha60Value,
        // which no AppColors role reads.
        val white = Color2.WHITE;
        this.whiteAlpha60Value = Color2.withAlpha(0.6F, white);
        Color2.withAlpha(0.38F, white);
        Color2.withAlpha(0.16F, white);
        Color2.withAlpha(0.08F, white);
        // Text and divider colours differ from DefaultPalette, while onPrimary and onSecondary
        // keep the same value in both sets.
        this.textPrimaryValue = Colors.fromLong(3590324224L);
        // textSecondaryValue backs the secondary-text roles in AppColors, such as secondaryText,
        // textSubtitle and iconSecondary.
        this.textSecondaryValue = Colors.fromLong(2315255808L);
        // fromInt takes the Int literal, and its result lands in a Long field like the others;
        // textHintValue feeds the disabled and inactive roles such as disabled, inactiveIcon and
        // unCheckedThumb.
        this.textHintValue = Colors.fromInt(1627389952);
        // dividerValue reaches callers only through divider() and getLineColor(); no Compose role
        // property reads it.
        this.dividerValue = Colors.fromInt(855638016);
        // onPrimary and onSecondary share this value.
        this.onPrimaryValue = Colors.fromLong(4294967295L);
        // These two dropped calls reuse the literals DefaultPalette assigns to textSecondaryValue
        // and textHintValue, so in this class they affect nothing.
        Colors.fromLong(2583691263L);
        Colors.fromInt(1644167167);
        this.onSecondaryValue = Colors.fromLong(4294967295L);
    }

    /**
     * Every accessor here returns a field without computing, so repeated calls on one instance
     * return the same Long.
     */
    override fun background(): Long { return this.backgroundValue; }
    override fun blueTint(): Long { return this.blueTintValue; }
    override fun greenTint(): Long { return this.greenTintValue; }
    override fun surface(): Long { return this.surfaceValue; }
    override fun yellowTint(): Long { return this.yellowTintValue; }
    override fun redTint(): Long { return this.redTintValue; }
    override fun green50(): Long { return this.green50Value; }
    override fun green100(): Long { return this.green100Value; }
    override fun green300(): Long { return this.green300Value; }
    override fun green500(): Long { return this.green500Value; }
    override fun green700(): Long { return this.green700Value; }
    override fun green900(): Long { return this.green900Value; }
    override fun blue50(): Long { return this.blue50Value; }
    override fun blue100(): Long { return this.blue100Value; }
    override fun blue200(): Long { return this.blue200Value; }
    override fun blue700(): Long { return this.blue700Value; }
    override fun blue900(): Long { return this.blue900Value; }
    override fun gray50(): Long { return this.gray50Value; }
    override fun gray100(): Long { return this.gray100Value; }
    override fun gray200(): Long { return this.gray200Value; }
    override fun gray300(): Long { return this.gray300Value; }
    override fun gray400(): Long { return this.gray400Value; }
    override fun gray500(): Long { return this.gray500Value; }
    override fun gray600(): Long { return this.gray600Value; }
    override fun gray700(): Long { return this.gray700Value; }
    override fun gray900(): Long { return this.gray900Value; }
    override fun whiteAlpha60(): Long { return this.whiteAlpha60Value; }
    override fun blackAlpha10(): Long { return this.blackAlpha10Value; }
    override fun blackAlpha38(): Long { return this.blackAlpha38Value; }
    override fun blackAlpha05(): Long { return this.blackAlpha05Value; }
    override fun yellow50(): Long { return this.yellow50Value; }
    override fun yellow300(): Long { return this.yellow300Value; }
    override fun yellow700(): Long { return this.yellow700Value; }
    override fun yellow800(): Long { return this.yellow800Value; }
    override fun yellow900(): Long { return this.yellow900Value; }
    /**
     * cyan50 is the one accessor whose field is set at its declaration rather than in init, and no
     * AppColors role reads it.
     */
    override fun cyan50(): Long { return this.cyan50Value; }
    override fun red50(): Long { return this.red50Value; }
    override fun red100(): Long { return this.red100Value; }
    override fun red200(): Long { return this.red200Value; }
    override fun red300(): Long { return this.red300Value; }
    override fun red700(): Long { return this.red700Value; }
    override fun red900(): Long { return this.red900Value; }
    override fun textPrimary(): Long { return this.textPrimaryValue; }
    override fun divider(): Long { return this.dividerValue; }
    override fun textSecondary(): Long { return this.textSecondaryValue; }
    override fun textHint(): Long { return this.textHintValue; }
    /**
     * onPrimary() backs the onPrimary, white, contentOnDark and onDarkSurface roles, while
     * onSecondary() is read by no role.
     */
    override fun onPrimary(): Long { return this.onPrimaryValue; }
    override fun onSecondary(): Long { return this.onSecondaryValue; }
}
