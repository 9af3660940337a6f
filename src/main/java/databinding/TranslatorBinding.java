package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.LayoutShimmerNativeBinding;

import com.eztg.all.translator.R;

/**
 * The views of translator_activity (the old "All translator" screen), looked up once.
 */
public final class TranslatorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivFavorite;
    public final LinearLayout btFrom;
    public final TextView tvFrom;
    public final ImageView btSwitchLanguage;
    public final LinearLayout btTo;
    public final TextView tvTo;
    public final TextView tvInput;
    public final ImageView btVoiceInput;
    public final ImageView btCameraInput;
    public final TextView btPaste;
    public final TextView titleHistory;
    public final TextView tvDeleteAll;
    public final RecyclerView rcvHistory;
    public final FrameLayout ads;
    public final LayoutShimmerNativeBinding shimmerNative;

    private TranslatorBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.ivBack);
        ivFavorite = rootView.findViewById(R.id.ivFavorite);
        btFrom = rootView.findViewById(R.id.btFrom);
        tvFrom = rootView.findViewById(R.id.tvFrom);
        btSwitchLanguage = rootView.findViewById(R.id.btSwitchLanguage);
        btTo = rootView.findViewById(R.id.btTo);
        tvTo = rootView.findViewById(R.id.tvTo);
        tvInput = rootView.findViewById(R.id.tvInput);
        btVoiceInput = rootView.findViewById(R.id.btVoiceInput);
        btCameraInput = rootView.findViewById(R.id.btCameraInput);
        btPaste = rootView.findViewById(R.id.btPaste);
        titleHistory = rootView.findViewById(R.id.titleHistory);
        tvDeleteAll = rootView.findViewById(R.id.tvDeleteAll);
        rcvHistory = rootView.findViewById(R.id.rcvHistory);
        ads = rootView.findViewById(R.id.ads);
        shimmerNative = LayoutShimmerNativeBinding.bind(rootView.findViewById(R.id.shimmerNative));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TranslatorBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.translator_activity, null, false);
        return new TranslatorBinding((LinearLayout) root);
    }
}
