// Stands for androidx.compose.ui.platform.coreshims.ViewCompatShims' API 29 helper (View.getContentCaptureSession).
package r0;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class f_2 {
    private f_2() {
    }

    public static ContentCaptureSession a(View view) {
        return view.getContentCaptureSession();
    }
}
