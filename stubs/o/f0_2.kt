// Stands for androidx.compose.foundation.OverscrollEffect.
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package o

typealias f0_2 = androidx.compose.foundation.OverscrollEffect
