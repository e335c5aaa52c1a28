package app.rallevo.ui3

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.time.Duration

val shown = mutableListOf<String>()

@Composable
fun Shown(text: String) {
    BasicText(text)
    SideEffect { shown += text }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposerJoinTest {
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun javaAndKotlinComposablesRecomposeThroughTheWrapper() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val title = D.e_2.O("a", D.Z_2.k)
        val count = D.e_2.O(0, D.Z_2.k)
        activity.setContent { CountPanel.render(title, count, D.q_2.wrap(currentComposer), 0) }
        frame()
        val remembered = shown.first().substringAfterLast(' ')
        assertEquals(listOf("panel a $remembered", "label 0"), shown)
        // Read only in the lambda: the real ComposableLambdaImpl recomposes it with a wrapped composer.
        count.value = 1
        frame()
        assertEquals(listOf("panel a $remembered", "label 0", "label 1"), shown)
        // Read only in the panel: its restart scope's block d runs again, the remembered value stays.
        title.value = "b"
        frame()
        assertEquals("panel b $remembered", shown[3])
    }
}
