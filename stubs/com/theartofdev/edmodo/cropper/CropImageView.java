// Stand-in for Android-Image-Cropper's CropImageView (the image-cropper libraries are not served): shows a picture under a CropOverlayView, rotates it and cuts it to the crop window.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import java.io.InputStream;

public class CropImageView extends FrameLayout {
    private final CropOverlayView overlay;
    private final Matrix imageToView = new Matrix();
    private Bitmap bitmap;
    /** The crop window in picture pixels; kept here so a layout pass can place the overlay again. */
    private Rect cropRect;
    private OnSetCropWindowChangeListener cropWindowChangeListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        overlay = new CropOverlayView(context);
        overlay.setOnChanged(() -> {
            cropRect = toImage(overlay.getCropWindowRect());
            notifyCropWindowChanged();
        });
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Decodes the picture off the main thread, then shows it with the crop window over all of it. */
    public void setImageUriAsync(Uri uri) {
        Context context = getContext();
        new Thread(() -> {
            Bitmap decoded = null;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                // Decodes at full size with no EXIF turn or completion listener; the library
                // samples the picture, applies EXIF orientation and reports through
                // OnSetImageUriCompleteListener.
                decoded = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // An unreadable picture leaves the view empty.
            }
            Bitmap loaded = decoded;
            post(() -> setImageBitmap(loaded));
        }, "CropImageView").start();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // The window covers the whole picture; the library's default starts it inset by a tenth of
        // each side.
        cropRect = bitmap == null ? null : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        placeOverlay();
    }

    /** Turns the picture clockwise by degrees (a multiple of 90); the crop window covers it all again. */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        notifyCropWindowChanged();
    }

    /** The crop window in picture pixels, or null without a picture. */
    public Rect getCropRect() {
        return cropRect == null ? null : new Rect(cropRect);
    }

    /** The part of the picture inside the crop window, or null without a picture. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || cropRect.isEmpty()) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }

    public void setOnCropWindowChangedListener(OnSetCropWindowChangeListener listener) {
        cropWindowChangeListener = listener;
    }

    private void notifyCropWindowChanged() {
        if (cropWindowChangeListener != null) {
            cropWindowChangeListener.onCropWindowChanged();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeOverlay();
    }

    /** Fits the picture to the view, centred, and puts the overlay's window on the crop rectangle. */
    private void placeOverlay() {
        imageToView.reset();
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
            imageToView.setScale(scale, scale);
            imageToView.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
            RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF window = new RectF(cropRect);
            imageToView.mapRect(bounds);
            imageToView.mapRect(window);
            overlay.setImageBounds(bounds, window);
        } else {
            overlay.setImageBounds(new RectF(), new RectF());
        }
        invalidate();
    }

    private Rect toImage(RectF window) {
        Matrix viewToImage = new Matrix();
        imageToView.invert(viewToImage);
        RectF mapped = new RectF(window);
        viewToImage.mapRect(mapped);
        Rect rect = new Rect();
        mapped.round(rect);
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, imageToView, null);
        }
    }

    /** Told each time the crop window has changed. */
    public interface OnSetCropWindowChangeListener {
        void onCropWindowChanged();
    }
}
