// Stand-in for Android Image Cropper's CropImageView (not served): shows the image and crops it to the crop frame (the whole image until a frame is set; no crop handles).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends FrameLayout {
    private static final int MAX_DECODE_SIZE = 2048;

    private final ImageView imageView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Uri imageUri;
    private Bitmap bitmap;
    private int sampleSize = 1;
    private int originalWidth;
    private int originalHeight;
    /** In the loaded bitmap's pixels. */
    private Rect cropRect;
    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        // The library inflates a layout whose image view carries the id ImageView_image; here that
        // id is given only when the app's own resources define it, and the view otherwise has
        // none.
        int id = getResources().getIdentifier("ImageView_image", "id", context.getPackageName());
        if (id != 0) {
            imageView.setId(id);
        }
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    /** Decodes the image off the main thread, then shows it and reports to the listener. */
    public void setImageUriAsync(Uri uri) {
        // Unlike the library, no EXIF orientation is read, so a photo shows as stored, and no
        // progress indicator appears while decoding.
        Context context = getContext();
        new Thread(() -> {
            Bitmap decoded = null;
            Exception error = null;
            int[] bounds = new int[2];
            int sample = 1;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                bounds[0] = options.outWidth;
                bounds[1] = options.outHeight;
                while (Math.max(bounds[0], bounds[1]) / sample > MAX_DECODE_SIZE) {
                    sample *= 2;
                }
                options = new BitmapFactory.Options();
                options.inSampleSize = sample;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    decoded = BitmapFactory.decodeStream(in, null, options);
                }
                if (decoded == null) {
                    throw new IOException("Cannot decode image " + uri);
                }
            } catch (Exception e) {
                error = e;
            }
            Bitmap result = decoded;
            Exception failure = error;
            int usedSample = sample;
            mainHandler.post(() -> {
                if (failure == null) {
                    imageUri = uri;
                    bitmap = result;
                    sampleSize = usedSample;
                    originalWidth = bounds[0];
                    originalHeight = bounds[1];
                    cropRect = new Rect(0, 0, result.getWidth(), result.getHeight());
                    imageView.setImageBitmap(result);
                }
                if (onSetImageUriCompleteListener != null) {
                    onSetImageUriCompleteListener.onSetImageUriComplete(this, uri, failure);
                }
            });
        }).start();
    }

    /** Writes the crop rect's pixels as JPEG to outputUri off the main thread, then reports to the listener. */
    public void saveCroppedImageAsync(Uri outputUri) {
        Context context = getContext();
        Bitmap source = bitmap;
        Rect rect = cropRect == null ? null : new Rect(cropRect);
        new Thread(() -> {
            Exception error = null;
            try {
                if (source == null || rect == null) {
                    throw new IllegalStateException("No image loaded");
                }
                Bitmap cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
                try (OutputStream out = "file".equals(outputUri.getScheme())
                        ? new FileOutputStream(outputUri.getPath())
                        : context.getContentResolver().openOutputStream(outputUri)) {
                    if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                        throw new IOException("Cannot write " + outputUri);
                    }
                }
            } catch (Exception e) {
                error = e;
            }
            Exception failure = error;
            mainHandler.post(() -> {
                if (onCropImageCompleteListener != null) {
                    onCropImageCompleteListener.onCropImageComplete(this, new CropResult(imageUri,
                            failure == null ? outputUri : null, failure, getCropPoints(), getCropRect(),
                            getRotatedDegrees(), getWholeImageRect(), sampleSize));
                }
            });
        }).start();
    }

    public Uri getImageUri() {
        return imageUri;
    }

    /** The crop rect in the original image's pixels, or null before an image is loaded. */
    public Rect getCropRect() {
        if (cropRect == null) {
            return null;
        }
        return new Rect(cropRect.left * sampleSize, cropRect.top * sampleSize,
                Math.min(cropRect.right * sampleSize, originalWidth),
                Math.min(cropRect.bottom * sampleSize, originalHeight));
    }

    /** Sets the crop frame, in the original image's pixels, as the user drags the crop window. */
    public void setCropRect(Rect rect) {
        if (bitmap == null || rect == null) {
            return;
        }
        cropRect = new Rect(rect.left / sampleSize, rect.top / sampleSize, rect.right / sampleSize, rect.bottom / sampleSize);
        cropRect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /** The crop rect's corners (x, y pairs clockwise from top-left) in the original image's pixels. */
    public float[] getCropPoints() {
        Rect rect = getCropRect();
        if (rect == null) {
            return new float[8];
        }
        return new float[]{rect.left, rect.top, rect.right, rect.top,
                rect.right, rect.bottom, rect.left, rect.bottom};
    }

    public Rect getWholeImageRect() {
        return bitmap == null ? null : new Rect(0, 0, originalWidth, originalHeight);
    }

    /**
     * Always 0 in this stub, which has no rotateImage; the library reports the rotation applied by
     * its rotation calls or by the image's EXIF orientation.
     */
    public int getRotatedDegrees() {
        return 0;
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The outcome of a crop. */
    public static class CropResult {
        /**
         * Unlike the library's CropResult, this one offers no original or cropped Bitmap and no
         * isSuccessful(), so a failed crop shows only through getError().
         */
        private final Uri originalUri;
        private final Uri uri;
        private final Exception error;
        private final float[] cropPoints;
        private final Rect cropRect;
        private final int rotation;
        private final Rect wholeImageRect;
        private final int sampleSize;

        CropResult(Uri originalUri, Uri uri, Exception error, float[] cropPoints, Rect cropRect,
                   int rotation, Rect wholeImageRect, int sampleSize) {
            this.originalUri = originalUri;
            this.uri = uri;
            this.error = error;
            this.cropPoints = cropPoints;
            this.cropRect = cropRect;
            this.rotation = rotation;
            this.wholeImageRect = wholeImageRect;
            this.sampleSize = sampleSize;
        }

        public Uri getOriginalUri() {
            return originalUri;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public float[] getCropPoints() {
            return cropPoints;
        }

        public Rect getCropRect() {
            return cropRect;
        }

        public int getRotation() {
            return rotation;
        }

        public Rect getWholeImageRect() {
            return wholeImageRect;
        }

        public int getSampleSize() {
            return sampleSize;
        }
    }
}
