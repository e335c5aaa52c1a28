/*
 * Builds one static L.a_2 instance from ScreenSlotContent.SLOT_5 when the class loads.
 */
package app.rallevo.ui3;

public abstract class ComposeLambdas {
    public static final L.a_2 composable;

    static {
        composable = new L.a_2(470187514, ScreenSlotContent.SLOT_5, false);
    }
}
