// Stands for androidx.compose.foundation.NoOpOverscrollEffect (internal there).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package o

import androidx.compose.foundation.NoOpOverscrollEffect
import androidx.compose.foundation.OverscrollEffect

object c0_2 {
    @JvmField
    val b: OverscrollEffect = NoOpOverscrollEffect
}
