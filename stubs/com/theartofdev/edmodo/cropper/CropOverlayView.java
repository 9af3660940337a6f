// Stand-in for Android-Image-Cropper's CropOverlayView (the image-cropper libraries are not served): the crop window over the picture, dragged by its edges or moved.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropOverlayView extends View {
    /** How near, in view pixels, a touch must land to an edge to drag that edge. */
    private static final float EDGE_SLOP = 48f;

    private final Paint borderPaint = new Paint();
    private final Paint dimPaint = new Paint();
    private final RectF imageBounds = new RectF();
    private final RectF cropWindowRect = new RectF();
    private Runnable onChanged;
    private boolean dragLeft, dragTop, dragRight, dragBottom, dragAll, moved;
    private float lastX, lastY;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4f);
        dimPaint.setColor(0x99000000);
    }

    /** The crop window in view pixels. */
    public RectF getCropWindowRect() {
        return new RectF(cropWindowRect);
    }

    public void setCropWindowRect(RectF rect) {
        cropWindowRect.set(rect);
        invalidate();
        if (onChanged != null) {
            onChanged.run();
        }
    }

    /** The right-most edge the window may reach: the picture's right side in view pixels. */
    public float getMaxCropWidth() {
        return imageBounds.right;
    }

    /** The lowest edge the window may reach: the picture's bottom in view pixels. */
    public float getMaxCropHeight() {
        return imageBounds.bottom;
    }

    void setImageBounds(RectF bounds, RectF window) {
        imageBounds.set(bounds);
        cropWindowRect.set(window);
        invalidate();
    }

    void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (imageBounds.isEmpty()) {
            return;
        }
        RectF image = imageBounds;
        RectF window = cropWindowRect;
        canvas.drawRect(image.left, image.top, image.right, window.top, dimPaint);
        canvas.drawRect(image.left, window.bottom, image.right, image.bottom, dimPaint);
        canvas.drawRect(image.left, window.top, window.left, window.bottom, dimPaint);
        canvas.drawRect(window.right, window.top, image.right, window.bottom, dimPaint);
        // Only a plain border; the library also draws corner marks and guidelines.
        canvas.drawRect(window, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (imageBounds.isEmpty()) {
            return false;
        }
        RectF window = cropWindowRect;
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
                float dx = x - lastX;
                float dy = y - lastY;
                RectF bounds = imageBounds;
                if (dragAll) {
                    window.offset(
                        Math.max(bounds.left - window.left, Math.min(dx, bounds.right - window.right)),
                        Math.max(bounds.top - window.top, Math.min(dy, bounds.bottom - window.bottom)));
                } else {
                    // Edges may close to 1 view pixel and no aspect ratio is kept; the library
                    // holds a minimum window, 42 dp by default, and can fix the ratio.
                    if (dragLeft) window.left = Math.max(bounds.left, Math.min(window.left + dx, window.right - 1));
                    if (dragRight) window.right = Math.min(bounds.right, Math.max(window.right + dx, window.left + 1));
                    if (dragTop) window.top = Math.max(bounds.top, Math.min(window.top + dy, window.bottom - 1));
                    if (dragBottom) window.bottom = Math.min(bounds.bottom, Math.max(window.bottom + dy, window.top + 1));
                }
                moved = true;
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moved && onChanged != null) {
                    onChanged.run();
                }
                return true;
            default:
                return true;
        }
    }
}
