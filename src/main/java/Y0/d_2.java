package Y0;

import android.view.accessibility.AccessibilityNodeInfo;

/** R8 API outline class: platform constants newer than the minimum SDK. */
public final class d_2 {
    private d_2() {
    }

    /** API 34: the scroll-in-direction accessibility action. */
    public static AccessibilityNodeInfo.AccessibilityAction a() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }
}
