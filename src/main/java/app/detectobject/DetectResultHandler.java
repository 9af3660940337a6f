package app.detectobject;

import androidx.lifecycle.ViewModelKt;

import com.valvivia.translateapp.App;
import com.valvivia.translateapp.data.model.LabelImage;
import com.valvivia.translateapp.data.model.ValueObjectDetect;

import ads.interstitial.AppDatabaseHolder;
import app.util2.AppUtils;
import java.util.Collection;
import jl.d_2;
import kotlin.Unit;

public final class DetectResultHandler implements d_2 {

    public final DetectObjectViewModel viewModel;
    public final long requestId;

    public DetectResultHandler(DetectObjectViewModel viewModel, long requestId) {
        this.viewModel = viewModel;
        this.requestId = requestId;
    }

    @Override
	public final Object b(Object obj, pk.a_2 continuation) {
        ValueObjectDetect detectedObject = (ValueObjectDetect) obj;
        Collection<LabelImage> labelImage = detectedObject.getLabelImage();
        DetectObjectViewModel viewModel = this.viewModel;
        if (labelImage != null && !labelImage.isEmpty()) {
            AppUtils.postSuccess(viewModel.scope, detectedObject);
        } else if (System.currentTimeMillis() - viewModel.lastUpdate >= AppDatabaseHolder.getInstance(App.instance).getConfig().getTimeOutLanguageLens() * 1000L) {
            AppUtils.postSuccess(viewModel.scope, detectedObject);
        } else {
            // No labels yet and not timed out: restart the pending job
            gl.v1_2 job = viewModel.job;
            if (job != null) {
                job.a(null);
            }
            // The replacement job gets the same requestId, so the retry stays tied to the original
            // request.
            viewModel.job = l9.a_2.q(ViewModelKt.getViewModelScope(viewModel), null, new ObserveStateCoroutine(this.requestId, viewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
