package app.rallevo.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A card section of the statistics tab; with a title it is the titled [CardSection]. */
@Composable
fun StatsSection(title: String? = null, content: @Composable () -> Unit) {
    if (title != null) {
        CardSection(title, content)
    } else {
        Column(cardContainer(Modifier.fillMaxWidth(), radius = 20.dp).padding(14.dp)) { content() }
    }
}

/** The same card section, under the name the about and settings pages use. */
@Composable
fun SectionCard(title: String? = null, content: @Composable () -> Unit) = StatsSection(title, content)
