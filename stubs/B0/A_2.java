// Stands for androidx.compose.ui.text.font.FontWeight.Companion's weights the app uses (Normal, Medium, SemiBold, Bold).
package B0;

import androidx.compose.ui.text.font.FontWeight;

public final class A_2 {
    public static final FontWeight j = FontWeight.Companion.getNormal();
    public static final FontWeight k = FontWeight.Companion.getMedium();
    public static final FontWeight l = FontWeight.Companion.getSemiBold();
    public static final FontWeight m = FontWeight.Companion.getBold();

    private A_2() {
    }
}
