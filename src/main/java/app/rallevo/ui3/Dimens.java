/*
 * Fixed spacing sizes for the UI, set once in the static block to 14, 16, 20 and 22. The card
 * radius equals the 16 size and must stay below that block so that it reads spacingSmall after it
 * has been set.
 */
package app.rallevo.ui3;

public abstract class Dimens {
    public static final float spacingSmall;
    public static final float spacingLarge;
    public static final float spacingMedium;
    public static final float spacingTight;

    static {
        float f = 16;
        spacingSmall = f;
        float f2 = 22;
        spacingLarge = f2;
        float f3 = 20;
        spacingMedium = f3;
        spacingTight = 14;
    }

    /** The corner of a bordered card: the small size. */
    public static final float cardRadius = spacingSmall;
}
