/*
 * Static helpers that null-check the RemoteViews and the method name, then forward a view id, that
 * name and the values to the matching RemoteViews setter. RemoteViews stores each call as an
 * action and invokes the named method on the target view only when the views are applied. A wrong
 * name or parameter type therefore fails at that point, not here. Value arguments are passed on
 * without checks.
 */
package app.widget;

import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.drawable.Icon;
import android.widget.RemoteViews;

import kotlin.jvm.internal.Intrinsics;

public abstract class RemoteViewSetters {

    /* ══════════════════════════  BLEND MODE  ══════════════════════════ */

    public static final void setBlendMode(RemoteViews rv, int viewId,
                                          String method, BlendMode value) {
        // These checks make a null rv or method fail here, naming the parameter, before
        // RemoteViews is reached.
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(method, "method");
        rv.setBlendMode(viewId, method, value);
    }

    /* ══════════════════════════  CHAR SEQUENCE  ══════════════════════════ */

    public static final void setCharSequence(RemoteViews rv, int viewId,
                                             String method, int value) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(method, "method");
        // The int is a string resource id, resolved when the views are applied, not literal text.
        rv.setCharSequence(viewId, method, value);
    }

    public static final void setCharSequenceAttr(RemoteViews rv, int viewId,
                                                 String method, int value) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(method, "method");
        // The int is a theme attribute that is resolved to text when the views are applied.
        rv.setCharSequenceAttr(viewId, method, value);
    }

    /* ══════════════════════════  COLOR  ══════════════════════════ */

    public static final void setColor(RemoteViews rv, int viewId,
                                      String method, int value) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(method, "method");
        // The int is a color resource id, not a color value.
        rv.setColor(viewId, method, value);
    }

    public static final void setColorAttr(RemoteViews rv, int viewId,
                                          String method, int value) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(method, "method");
        // The int is a theme attribute that must resolve to a color.
        rv.setColorAttr(viewId, method, value);
    }

    public static final void setColorInt(RemoteViews rv, int viewId,
                                         String method, int value1, int value2) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(method, "method");
        // Two color values: the first applies outside night mode, the second in night mode.
        rv.setColorInt(viewId, method, value1, value2);
    }

    /* ══════════════════════════  COLOR STATE LIST  ══════════════════════════ */

    public static final void setColorStateListRes(RemoteViews rv, int viewId,
                                                  String method, int value) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(method, "method");
        // Despite the shared RemoteViews method name, the int here is a color state list resource
        // id.
        rv.setColorStateList(viewId, method, value);
    }

    public static final void setColorStateList(RemoteViews rv, int viewId,
                                               String method, ColorStateList stateList) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(method, "method");
        rv.setColorStateList(viewId, method, stateList);
    }

    public static final void setColorStateListPair(RemoteViews rv, int viewId,
                                                   String method, ColorStateList stateList1, ColorStateList stateList2) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(method, "method");
        // The first list applies outside night mode, the second in night mode.
        rv.setColorStateList(viewId, method, stateList1, stateList2);
    }

    public static final void setColorStateListAttr(RemoteViews rv, int viewId,
                                                   String method, int value) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(method, "method");
        // The int is a theme attribute resolved to a color state list when the views are applied.
        rv.setColorStateListAttr(viewId, method, value);
    }

    /* ══════════════════════════  FLOAT DIMEN  ══════════════════════════ */

    public static final void setFloatDimen(RemoteViews rv, int viewId,
                                           String method, float value, int unit) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(method, "method");
        // unit is a TypedValue complex unit such as COMPLEX_UNIT_DIP; value is converted to pixels
        // when the views are applied.
        rv.setFloatDimen(viewId, method, value, unit);
    }

    public static final void setFloatDimenPlain(RemoteViews rv, int viewId,
                                                String method, int value) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(method, "method");
        // The int is a dimension resource id, read as a float.
        rv.setFloatDimen(viewId, method, value);
    }

    public static final void setFloatDimenAttr(RemoteViews rv, int viewId,
                                               String method, int value) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(method, "method");
        // The int is a theme attribute resolved to a float dimension.
        rv.setFloatDimenAttr(viewId, method, value);
    }

    /* ══════════════════════════  ICON  ══════════════════════════ */

    public static final void setIcon(RemoteViews rv, int viewId,
                                     String method, Icon value1, Icon value2) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(method, "method");
        // The first icon applies outside night mode, the second in night mode.
        rv.setIcon(viewId, method, value1, value2);
    }

    /* ══════════════════════════  INT DIMEN  ══════════════════════════ */

    public static final void setIntDimen(RemoteViews rv, int viewId,
                                         String method, float value, int unit) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(method, "method");
        // Like setFloatDimen with a unit, but the converted pixel size is passed on as an int.
        rv.setIntDimen(viewId, method, value, unit);
    }

    public static final void setIntDimenPlain(RemoteViews rv, int viewId,
                                              String method, int value) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(method, "method");
        // The int is a dimension resource id, read as an int pixel size.
        rv.setIntDimen(viewId, method, value);
    }

    public static final void setIntDimenAttr(RemoteViews rv, int viewId,
                                             String method, int value) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(method, "method");
        // The int is a theme attribute resolved to an int dimension.
        rv.setIntDimenAttr(viewId, method, value);
    }
}
