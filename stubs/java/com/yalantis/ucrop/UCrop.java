// Stand-in for uCrop: crops through the system's crop activity and reads the crop's result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

/**
 * Starts "com.android.camera.action.CROP" with request code {@link #REQUEST_CROP}. The cropped image is written to
 * the destination Uri, which {@link #getOutput} reads back; a failure answers {@link #RESULT_ERROR} with the error.
 */
public final class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private static Uri lastDestination;
    private final Uri source;
    private final Uri destination;
    private float aspectX;
    private float aspectY;
    private int maxWidth;
    private int maxHeight;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public void start(Activity activity) {
        start(activity, REQUEST_CROP);
    }

    public void start(Activity activity, int requestCode) {
        lastDestination = destination;
        Intent crop = new Intent("com.android.camera.action.CROP").setDataAndType(source, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                .putExtra("crop", "true").putExtra(MediaStore.EXTRA_OUTPUT, destination)
                .putExtra("outputFormat", "JPEG").putExtra("return-data", false);
        if (aspectX > 0 && aspectY > 0) {
            crop.putExtra("aspectX", (int) aspectX).putExtra("aspectY", (int) aspectY);
        }
        if (maxWidth > 0 && maxHeight > 0) {
            crop.putExtra("outputX", maxWidth).putExtra("outputY", maxHeight);
        }
        try {
            activity.startActivityForResult(crop, requestCode);
        } catch (ActivityNotFoundException e) {
            lastDestination = null;
            Log.w("UCrop", "no crop activity on this device", e);
        }
    }

    /** the cropped image: the result's own Uri, else the destination the crop was asked to write */
    public static Uri getOutput(Intent result) {
        Uri out = result == null ? null : (Uri) result.getParcelableExtra(EXTRA_OUTPUT_URI);
        if (out == null && result != null) {
            out = result.getData();
        }
        // Unlike uCrop, which reads only the output extra, this falls back to the result's data
        // and then to the static destination of the last start, which every UCrop shares.
        return out != null ? out : lastDestination;
    }

    public static Throwable getError(Intent result) {
        return result == null ? null : (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
