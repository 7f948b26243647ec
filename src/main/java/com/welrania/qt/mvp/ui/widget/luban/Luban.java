/*
 * Decodes an image twice. The first pass reads only its size and picks a power-of-two sample that
 * brings the longest side to at most 1280. The second pass decodes the scaled bitmap, which is
 * written as a JPEG. The builder fields hold the source and the name until get is called.
 */
package com.welrania.qt.mvp.ui.widget.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片压缩 before an upload: Luban.with(context).load(path).setImgName(name).get(path) writes the
 * image, scaled down to at most 1280 pixels a side, as a JPEG of quality 80 named name.jpg in the
 * app's cache folder, and returns that file. Runs on the caller's thread.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private final Context context;
    private String path;
    private String imgName;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        this.path = path;
        return this;
    }

    public Luban setImgName(String imgName) {
        this.imgName = imgName;
        return this;
    }

    /**
     * The path given here wins over the one given to load; an unreadable image throws.
     */
    public File get(String path) throws IOException {
        // Passing null falls back to the path given to load.
        String source = path != null ? path : this.path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, options);
        int sample = 1;
        // Example: a 4000 by 3000 image gives 4000 > 1280, then 2000 > 1280, then 1000, so sample
        // 4 and about 1000 by 750 pixels. If no size is found, the loop ends at once.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source, options);
        if (bitmap == null) {
            throw new IOException("cannot read image " + source);
        }
        // Without a name the current time in milliseconds is used; a file of the same name is
        // overwritten.
        String name = imgName != null ? imgName : String.valueOf(System.currentTimeMillis());
        File out = new File(context.getCacheDir(), name + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        }
        // The bitmap's memory is freed once the file is written.
        bitmap.recycle();
        return out;
    }
}
