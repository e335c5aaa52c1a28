// Stands for androidx.compose.ui.text.font.FontWeight.Companion's weight the app uses (Bold).
package B0;

import androidx.compose.ui.text.font.FontWeight;

public final class A_2 {
    public static final FontWeight m = FontWeight.Companion.getBold();

    private A_2() {
    }
}
