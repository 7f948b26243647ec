/*
 * Static helpers for the pick-and-crop flow share no state. toSelectImage opens the picker for one
 * image, and the caller passes the returned Uri to initUCrop, which starts the cropper with a new
 * output file. getPathFromUri turns a Uri into a local file path, trying cheaper ways first.
 */
package com.welrania.qt.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 选图与裁剪 for the photo uploads: picking one image answers onActivityResult with request code
 * REQUEST_SELECT_IMAGE (23), and cropping it with UCrop.REQUEST_CROP; the crop is written to a new
 * file in the app's cache folder.
 */
public class RxPhotoTool {

    public static final int REQUEST_SELECT_IMAGE = 23;

    public static void toSelectImage(Activity activity) {
        // The choice arrives in the activity's onActivityResult with request code 23.
        Matisse.from(activity).choose(MimeType.ofImage()).maxSelectable(1).forResult(REQUEST_SELECT_IMAGE);
    }

    public static void initUCrop(Activity activity, Uri uri) {
        // A millisecond timestamp in the name gives each crop its own file unless two crops start
        // in the same millisecond.
        File out = new File(activity.getCacheDir(), "crop_" + fromDateToFormatString(new Date(), "yyyyMMddHHmmssSSS") + ".jpg");
        UCrop.of(uri, Uri.fromFile(out)).start(activity);
    }

    /**
     * The file path of an image Uri: a file Uri's own path, else the media store's path of a
     * content Uri, else a copy of its content in the cache folder; null when it cannot be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already holds its path, so no resolver is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // try-with-resources accepts a null cursor; a failed query falls through to the copy
        // below.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            // A row with a null path also falls through to the copy.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
            // not a media store Uri: copied below
        }
        File copy = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; data moves 8 KB at a
            // time.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    public static String fromDateToFormatString(Date date, String pattern) {
        // A new SimpleDateFormat is made per call, since that class cannot be shared between
        // threads; Locale.CHINA fixes the locale used for formatting.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
