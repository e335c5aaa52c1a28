// Stands for androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect (internal there, reached as the library builds it).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package o

import android.content.Context
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.OverscrollEffect

fun m_2(context: Context, config: OverscrollConfiguration): OverscrollEffect = AndroidEdgeEffectOverscrollEffect(context, config)
