// Stands for androidx.compose.runtime.internal.ComposableLambdaKt: c is rememberComposableLambda(key, true, block, composer).
package L;

import androidx.compose.runtime.Composer;

public final class b_2 {
    private b_2() {
    }

    public static a_2 c(int key, Object block, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new a_2(key, block, true);
            composer.updateRememberedValue(remembered);
        }
        a_2 lambda = (a_2) remembered;
        lambda.update(block);
        return lambda;
    }
}
