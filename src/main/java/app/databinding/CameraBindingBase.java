/*
 * Has the same shape as CameraBaseBinding, for the other camera layout. It uses its own field
 * names for the focus ring, flash, language label and preview, and a subclass passes in the views
 * it found.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

/**
 * The camera screen of detect_object_activity: the preview, its focus ring, and the flash, album, rotate,
 * shutter, close and language controls.
 */
public abstract class CameraBindingBase extends ViewDataBinding {
    public final FrameLayout flCamera;
    public final ImageView viewFocus;
    public final ImageView ivAlbum;
    public final ImageView ivFlash;
    public final ImageView ivRotate;
    public final ImageView ivTakePhoto;
    public final ImageView tvClose;
    public final TextView tvLanguageTo;
    public final PreviewView viewFinder;

    /**
     * Only stores what it is given. The component goes to ViewDataBinding unchanged and each field
     * keeps the view passed for it, so a subclass must supply the views in this parameter order.
     */
    public CameraBindingBase(Object component, View root, FrameLayout flCamera, ImageView viewFocus,
            ImageView ivAlbum, ImageView ivFlash, ImageView ivRotate, ImageView ivTakePhoto,
            ImageView tvClose, TextView tvLanguageTo, PreviewView viewFinder) {
        super(root, 0, component);
        this.flCamera = flCamera;
        this.viewFocus = viewFocus;
        this.ivAlbum = ivAlbum;
        this.ivFlash = ivFlash;
        this.ivRotate = ivRotate;
        this.ivTakePhoto = ivTakePhoto;
        this.tvClose = tvClose;
        this.tvLanguageTo = tvLanguageTo;
        this.viewFinder = viewFinder;
    }
}
