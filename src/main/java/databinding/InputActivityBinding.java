/*
 * Hand-written view binding for input_activity. inflate makes the layout without a parent, the
 * constructor finds each of the eleven views once by id, and InputActivity reads these public
 * fields instead of calling findViewById.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.eztg.all.translator.R;

/**
 * The views of input_activity that InputActivity and its listeners use, looked up once.
 */
public final class InputActivityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final LinearLayout sourceLayout;
    public final TextView sourceLanguageText;
    public final ImageView swapButton;
    public final LinearLayout targetLayout;
    public final TextView targetLanguageText;
    public final EditText edtInput;
    public final TextView tvClipboard;
    public final ImageView ivMic;
    public final ImageView ivCamera;
    public final Button btnTranslate;

    private InputActivityBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks. That field then stays null while
        // the others are still found.
        ivBack = rootView.findViewById(R.id.ivBack);
        sourceLayout = rootView.findViewById(R.id.sourceLayout);
        sourceLanguageText = rootView.findViewById(R.id.sourceLanguageText);
        swapButton = rootView.findViewById(R.id.swapButton);
        targetLayout = rootView.findViewById(R.id.targetLayout);
        targetLanguageText = rootView.findViewById(R.id.targetLanguageText);
        edtInput = rootView.findViewById(R.id.edtInput);
        tvClipboard = rootView.findViewById(R.id.tvClipboard);
        ivMic = rootView.findViewById(R.id.ivMic);
        ivCamera = rootView.findViewById(R.id.ivCamera);
        btnTranslate = rootView.findViewById(R.id.btnTranslate);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller attaches the root, as InputActivity does with
        // setContentView.
        View root = inflater.inflate(R.layout.input_activity, null, false);
        // A root that is not a LinearLayout fails this cast with ClassCastException.
        return new InputActivityBinding((LinearLayout) root);
    }
}
