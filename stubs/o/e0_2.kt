// Stands for androidx.compose.foundation.OverscrollConfiguration_androidKt (LocalOverscrollConfiguration).
package o

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration

@OptIn(ExperimentalFoundationApi::class)
object e0_2 {
    @JvmField
    val a = LocalOverscrollConfiguration
}
