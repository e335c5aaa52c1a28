package app.rallevo.sync;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.rallevo.android.MainActivity;

import app.rallevo.ui2.ActivityChecks;

import app.rallevo.ui3.HomeViewModel;

/**
 * Kind 0 loads the launch image; kind 1 handles the back action.
 */
public final class LaunchCallback implements q2.a_2 {
    public final int kind;
    public final MainActivity activity;

    /**
     * The marker argument is never read; it only selects this constructor, which makes the
     * callback load the image.
     */
    public LaunchCallback(Object marker, MainActivity activity) {
        this.kind = 0;
        this.activity = activity;
    }

    public LaunchCallback(MainActivity activity) {
        this.kind = 1;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                {
                    Context context = this.activity;
                    Object image;
                    try {
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), 2131099700);
                        // A null from decodeResource yields null rather than an image.
                        if (bitmap != null) {
                            image = androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
                        } else {
                            image = null;
                        }
                    } catch (Throwable e) {
                        image = ActivityChecks.toFailure(e);
                    }
                    // A thrown decode error goes through toFailure; when that result is a kotlin.Result.Failure
                    // the method returns null, so the caller gets an image or null.
                    return (androidx.compose.ui.graphics.ImageBitmap) (!(image instanceof kotlin.Result.Failure) ? image : null);
                }
            default:
                {
                    MainActivity activity = this.activity;
                    HomeViewModel host = activity.host;
                    // Close the activity when the host does not consume the back action.
                    if (!host.handleBack()) {
                        activity.finish();
                    }
                    // The same value is returned whether or not the activity was finished.
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
