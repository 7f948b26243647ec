/*
 * Decodes an HTTP response body into a Bitmap for Retrofit, optionally shrinking it to fit a
 * requested box. convert calls decode, which reads every byte and passes the array to decodeBytes.
 * When a target size is set, decodeBytes reads only the image bounds, gets the target sides from
 * computeTargetSize according to the ScaleType, and picks a power-of-two sample with
 * computeSampleSize. It then decodes the image and scales it down if the result is still too
 * large.
 */
package com.welrania.qt.app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 自定义的Bitmap解析器
 */
public class BitmapConverter implements Converter<ResponseBody, Bitmap> {
    /**
     * Shared instance from the no-argument constructor: a 1000 by 1000 box, ARGB_8888,
     * CENTER_INSIDE.
     */
    public static final BitmapConverter DEFAULT = new BitmapConverter();

    private Bitmap.Config config;
    private ImageView.ScaleType scaleType;
    private int width;
    private int height;

    @Override
    public Bitmap convert(ResponseBody value) throws IOException {
        return decode(value);
    }

    public BitmapConverter(int width, int height, Bitmap.Config config, ImageView.ScaleType scaleType) {
        this.width = width;
        this.height = height;
        this.config = config;
        this.scaleType = scaleType;
    }

    public BitmapConverter() {
        this(1000, 1000, Bitmap.Config.ARGB_8888, ImageView.ScaleType.CENTER_INSIDE);
    }

    public Bitmap decode(ResponseBody value) throws IOException {
        if (value == null) {
            return null;
        } else {
            // bytes() buffers the whole body in memory; the sized path below decodes the same
            // array twice, so it cannot be streamed.
            return decodeBytes(value.bytes());
        }
    }

    private Bitmap decodeBytes(byte[] value) throws OutOfMemoryError {
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only when both sides are zero is the image decoded at full size, and only this path
        // applies the configured Bitmap.Config; the sized path keeps the decoder's default.
        if (this.width == 0 && this.height == 0) {
            //原尺寸显示，建议Bitmap.config使用ARGB_4444或RGB_565降低显存占用
            options.inPreferredConfig = this.config;
            bitmap = BitmapFactory.decodeByteArray(value, 0, value.length, options);
        } else {
            //先解码获取原始图片的宽高，setJustDecodeBounds为true只会解码边界
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(value, 0, value.length, options);
            int actualWidth = options.outWidth;
            int actualHeight = options.outHeight;

            //通过原始图片的宽高以及ScaleType设置解码后bitmap的目标宽高
            int desiredWidth = this.computeTargetSize(this.width, this.height, actualWidth, actualHeight, this.scaleType);
            // The same method gives the height by swapping the width and height arguments.
            // Example: a 3000 by 2000 image into 1000 by 1000 with CENTER_INSIDE keeps a width of
            // 1000, since 1000 × 0.667 fits. For the height, 1000 × 1.5 = 1500 exceeds 1000, so it
            // becomes 1000 / 1.5 = 666.
            int desiredHeight = this.computeTargetSize(this.height, this.width, actualHeight, actualWidth, this.scaleType);

            //计算采样率
            options.inJustDecodeBounds = false;
            options.inSampleSize = this.computeSampleSize(actualWidth, actualHeight, desiredWidth, desiredHeight);
            Bitmap decodedBitmap = BitmapFactory.decodeByteArray(value, 0, value.length, options);

            //缩放到目标尺寸
            if (decodedBitmap != null && (decodedBitmap.getWidth() > desiredWidth || decodedBitmap.getHeight() > desiredHeight)) {
                bitmap = Bitmap.createScaledBitmap(decodedBitmap, desiredWidth, desiredHeight, true);
                decodedBitmap.recycle();
            } else {
                bitmap = decodedBitmap;
            }
        }

        return bitmap;
    }

    /**
     * 根据请求的宽高、原始宽高和ScaleType计算一边的目标尺寸
     */
    private static int computeTargetSize(int requestedWidth, int requestedHeight, int actualWidth, int actualHeight, ImageView.ScaleType scaleType) {
        if (requestedWidth == 0 && requestedHeight == 0) {
            return actualWidth;
        } else if (scaleType == ImageView.ScaleType.FIT_XY) {
            return requestedWidth == 0 ? actualWidth : requestedWidth;
        } else if (requestedWidth == 0) {
            return (int) ((double) actualWidth * ((double) requestedHeight / (double) actualHeight));
        } else if (requestedHeight == 0) {
            return requestedWidth;
        } else {
            double ratio = (double) actualHeight / (double) actualWidth;
            int resized = requestedWidth;
            // CENTER_CROP lets this side grow so the other side covers the box: the 3000 by 2000
            // image gives a width of 1000 / 0.667 = 1500. Other types shrink this side so the
            // other side fits.
            if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                if ((double) resized * ratio < (double) requestedHeight) {
                    resized = (int) ((double) requestedHeight / (double) ratio);
                }
            } else if ((double) resized * ratio > (double) requestedHeight) {
                resized = (int) ((double) requestedHeight / (double) ratio);
            }
            return resized;
        }
    }

    /**
     * 取不超过较小缩放比的最大2的幂作为采样率
     */
    private static int computeSampleSize(int actualWidth, int actualHeight, int desiredWidth, int desiredHeight) {
        int scaleFactor = 1;
        double widthFactor = (double) actualWidth / (double) desiredWidth;
        double heightFactor = (double) actualHeight / (double) desiredHeight;
        // Keeps doubling while twice the factor is still within the smaller ratio, so sampling
        // never takes the image below the target: a ratio of 3 gives 2, and any ratio below 2
        // gives 1.
        for (double factor = Math.min(widthFactor, heightFactor); (double) (scaleFactor * 2) <= factor; scaleFactor *= 2) {
            ;
        }
        return scaleFactor;
    }

}
