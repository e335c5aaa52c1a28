package app.rallevo.render;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The drawing a layer records, run on a DrawScope. */
public interface DrawBlock extends Function1<DrawScope, Unit> {
}
