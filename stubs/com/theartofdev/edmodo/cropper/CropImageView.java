// Stand-in for Android-Image-Cropper's CropImageView (the image-cropper libraries are not served): shows a picture with a crop window that can be dragged, rotated and cut out.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.io.InputStream;

public class CropImageView extends View {
    /** How near, in view pixels, a touch must land to an edge to drag that edge. */
    private static final float EDGE_SLOP = 48f;

    private final Paint borderPaint = new Paint();
    private final Paint dimPaint = new Paint();
    private final Matrix imageToView = new Matrix();
    private Bitmap bitmap;
    private Rect cropRect;
    private OnSetCropWindowChangeListener cropWindowChangeListener;
    private boolean dragLeft, dragTop, dragRight, dragBottom, dragAll, moved;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4f);
        dimPaint.setColor(0x99000000);
    }

    /** Decodes the picture off the main thread, then shows it with the crop window over all of it. */
    public void setImageUriAsync(Uri uri) {
        Context context = getContext();
        new Thread(() -> {
            Bitmap decoded = null;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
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
        cropRect = bitmap == null ? null : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        invalidate();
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

    public void setCropRect(Rect rect) {
        if (bitmap == null || rect == null) {
            return;
        }
        Rect clamped = new Rect(rect);
        if (!clamped.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return;
        }
        cropRect = clamped;
        invalidate();
        notifyCropWindowChanged();
    }

    /** The part of the picture inside the crop window, or null without a picture. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        imageToView.setScale(scale, scale);
        imageToView.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        canvas.drawBitmap(bitmap, imageToView, null);
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF window = new RectF(cropRect);
        imageToView.mapRect(image);
        imageToView.mapRect(window);
        canvas.drawRect(image.left, image.top, image.right, window.top, dimPaint);
        canvas.drawRect(image.left, window.bottom, image.right, image.bottom, dimPaint);
        canvas.drawRect(image.left, window.top, window.left, window.bottom, dimPaint);
        canvas.drawRect(window.right, window.top, image.right, window.bottom, dimPaint);
        canvas.drawRect(window, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        RectF window = new RectF(cropRect);
        imageToView.mapRect(window);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean inRow = y > window.top - EDGE_SLOP && y < window.bottom + EDGE_SLOP;
                boolean inColumn = x > window.left - EDGE_SLOP && x < window.right + EDGE_SLOP;
                dragLeft = inRow && Math.abs(x - window.left) < EDGE_SLOP;
                dragRight = inRow && Math.abs(x - window.right) < EDGE_SLOP;
                dragTop = inColumn && Math.abs(y - window.top) < EDGE_SLOP;
                dragBottom = inColumn && Math.abs(y - window.bottom) < EDGE_SLOP;
                dragAll = !(dragLeft || dragRight || dragTop || dragBottom) && window.contains(x, y);
                moved = false;
                lastX = x;
                lastY = y;
                return dragLeft || dragRight || dragTop || dragBottom || dragAll;
            case MotionEvent.ACTION_MOVE:
                float scale = imageToView.mapRadius(1f);
                int dx = Math.round((x - lastX) / scale);
                int dy = Math.round((y - lastY) / scale);
                Rect next = new Rect(cropRect);
                if (dragAll) {
                    next.offset(
                        Math.max(-next.left, Math.min(dx, bitmap.getWidth() - next.right)),
                        Math.max(-next.top, Math.min(dy, bitmap.getHeight() - next.bottom)));
                } else {
                    if (dragLeft) next.left = Math.max(0, Math.min(next.left + dx, next.right - 1));
                    if (dragRight) next.right = Math.min(bitmap.getWidth(), Math.max(next.right + dx, next.left + 1));
                    if (dragTop) next.top = Math.max(0, Math.min(next.top + dy, next.bottom - 1));
                    if (dragBottom) next.bottom = Math.min(bitmap.getHeight(), Math.max(next.bottom + dy, next.top + 1));
                }
                if (dx != 0 || dy != 0) {
                    cropRect = next;
                    moved = true;
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moved) {
                    notifyCropWindowChanged();
                }
                return true;
            default:
                return true;
        }
    }

    /** Told each time the crop window has changed. */
    public interface OnSetCropWindowChangeListener {
        void onCropWindowChanged();
    }
}
