/*
 * Holds the nine camera views of one layout as final fields, which a subclass fills by passing
 * them to the constructor. Nothing here finds views or binds values.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

/**
 * The camera screen of take_photo_activity: the preview, its focus ring, and the flash, album, rotate,
 * shutter, close and language controls.
 */
public abstract class CameraBaseBinding extends ViewDataBinding {
    public final FrameLayout flCamera;
    public final ImageView focusRingView;
    public final ImageView ivAlbum;
    public final ImageView flashButton;
    public final ImageView ivRotate;
    public final ImageView ivTakePhoto;
    public final ImageView tvClose;
    public final TextView tvSelectLanguage;
    public final PreviewView previewView;

    /**
     * Takes views that were already found, so it does no lookup or casting. The parameter types
     * fix which view class each id must have, and each field keeps exactly what was passed, null
     * included.
     */
    public CameraBaseBinding(Object component, View root, FrameLayout flCamera, ImageView focusRingView,
            ImageView ivAlbum, ImageView flashButton, ImageView ivRotate, ImageView ivTakePhoto,
            ImageView tvClose, TextView tvSelectLanguage, PreviewView previewView) {
        super(root, 0, component);
        this.flCamera = flCamera;
        this.focusRingView = focusRingView;
        this.ivAlbum = ivAlbum;
        this.flashButton = flashButton;
        this.ivRotate = ivRotate;
        this.ivTakePhoto = ivTakePhoto;
        this.tvClose = tvClose;
        this.tvSelectLanguage = tvSelectLanguage;
        this.previewView = previewView;
    }
}
