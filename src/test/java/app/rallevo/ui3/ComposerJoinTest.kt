package app.rallevo.ui3

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposerJoinTest {
    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun shown(activity: ComponentActivity): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(false)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
    }

    @Test
    fun javaAndKotlinComposablesRecomposeThroughTheWrapper() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val title = mutableStateOf("a")
        val count = mutableStateOf(0)
        activity.setContent { CountPanel.render(title, count, D.q_2.wrap(currentComposer), 0) }
        assertEquals(listOf("panel a r1", "label 0", "item 0"), shown(activity))
        // Read only in the lambdas: the real ComposableLambdaImpl recomposes them with a wrapped composer,
        // the item in the list's own composition.
        count.value = 1
        assertEquals(listOf("panel a r1", "label 1", "item 1"), shown(activity))
        // Read only in the panel: its restart scope's block d runs again, the remembered value stays.
        title.value = "b"
        assertEquals(listOf("panel b r1", "label 1", "item 1"), shown(activity))
    }
}
