// Stands for androidx.compose.foundation.layout.BoxWithConstraintsScope's constraints (read as a field in the app).
@file:JvmName("u_2")

package t

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Constraints

@JvmName("b")
fun b(scope: BoxWithConstraintsScope): Constraints = scope.constraints
