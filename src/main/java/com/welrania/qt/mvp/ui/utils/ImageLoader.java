package com.welrania.qt.mvp.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * 图片加载: shows an image that is on the device (a file path, file:// or content:// Uri) scaled
 * down to at most 1024 pixels a side, read through the view's own context. The app has no network
 * image library, so a web address, an empty value or an unreadable file shows the placeholder:
 * the given drawable, else a plain grey.
 */
public class ImageLoader {

    private static final int MAX_SIDE = 1024;
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, 0, imageView);
    }

    public void loadImage(Context context, String url, int placeholderRes, ImageView imageView) {
        show(context, toLocalUri(url), placeholderRes, imageView);
    }

    public void loadImageUri(Context context, Uri uri, ImageView imageView) {
        show(context, uri, 0, imageView);
    }

    public void loadAvatar(Context context, String url, ImageView imageView) {
        loadImage(context, url, 0, imageView);
    }

    public void loadAvatar(Context context, Uri uri, ImageView imageView) {
        show(context, uri, 0, imageView);
    }

    private static Uri toLocalUri(String url) {
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        if (url.startsWith("/")) {
            return Uri.fromFile(new java.io.File(url));
        }
        Uri uri = Uri.parse(url);
        return "file".equals(uri.getScheme()) || "content".equals(uri.getScheme()) ? uri : null;
    }

    private static void show(Context context, Uri uri, int placeholderRes, ImageView imageView) {
        Bitmap bitmap = uri == null ? null : decode(imageView.getContext(), uri);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else if (placeholderRes != 0) {
            imageView.setImageResource(placeholderRes);
        } else {
            imageView.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        }
    }

    private static Bitmap decode(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
