/*
 * Stores five views of a speech result layout in final public fields, each assigned once from the
 * constructor argument in the matching position.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class SpeakResultBaseBinding extends ViewDataBinding {
    public final ImageView ivCopy;
    public final ImageView ivLoudspeaker;
    public final ImageView previewImage;
    public final ProgressBar pbLoadingSpeakDes;
    public final TextView contentText;
    /**
     * Parameter names differ from field names: copyIcon becomes ivCopy and loadingProgress becomes
     * pbLoadingSpeakDes.
     */
    public SpeakResultBaseBinding(Object component, View root, ImageView copyIcon, ImageView loudspeakerIcon,
                                  ImageView previewImage, ProgressBar loadingProgress, TextView contentText) {
        super(root, 0, component);
        this.ivCopy = copyIcon;
        this.ivLoudspeaker = loudspeakerIcon;
        this.previewImage = previewImage;
        this.pbLoadingSpeakDes = loadingProgress;
        this.contentText = contentText;
    }
}
