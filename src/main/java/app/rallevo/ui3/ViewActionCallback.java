/*
 * Performs one view or navigation action on the object held in the inherited field g, with kind
 * choosing it: dismissing the view model's sheet, a back press, getting a content capture session
 * for a view, clearing a view's focus, or the result of o0.s_2.x for a view. Kinds 0, 1, 2 and 4
 * return Unit; the others return what they produce.
 */
package app.rallevo.ui3;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class ViewActionCallback extends r2.g_2 implements q2.a_2 {
    public final int kind;

    /**
     * The arity, receiver, owner, name, signature and flags go to the r2.g_2 constructor in a
     * different order, with flags second; only kind is kept in this class.
     */
    public ViewActionCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                ((HomeViewModel) this.g).dismissSheet();
                return kotlin.Unit.INSTANCE;
            case 1:
                ((androidx.activity.OnBackPressedDispatcher) this.g).onBackPressed();
                return kotlin.Unit.INSTANCE;
            // Kind 2 makes the same back press as kind 1.
            case 2:
                ((androidx.activity.OnBackPressedDispatcher) this.g).onBackPressed();
                return kotlin.Unit.INSTANCE;
            case 3: {
                View view = (View) this.g;
                int sdkInt = Build.VERSION.SDK_INT;
                // r0.g_2.a(view, 1) runs only on API 30 and above; below that, this branch goes
                // straight to the session lookup.
                if (sdkInt >= 30) {
                    r0.g_2.a(view, 1);
                }
                // Content capture sessions only exist from API 29 on.
                androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat captureSession = null;
                if (sdkInt >= 29) {
                    ContentCaptureSession contentCaptureSession = r0.f_2.a(view);
                    // When the view has no session, or the API is below 29, null is returned.
                    if (contentCaptureSession != null) {
                        captureSession = androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat.toContentCaptureSessionCompat(contentCaptureSession, view);
                    }
                }
                return captureSession;
            }
            case 4: {
                android.view.View focusableView = (android.view.View) this.g;
                // hasFocus is also true when a child of the view holds focus, so focus inside a
                // container is caught too; clearFocus is called only in that case.
                if (focusableView.isFocused() || focusableView.hasFocus()) {
                    focusableView.clearFocus();
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                return o0.s_2.x((android.view.View) this.g);
        }
    }
}
