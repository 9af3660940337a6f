/*
 * Decides when an object-detection result reaches the UI. Each emitted ValueObjectDetect is posted
 * as success once it has labels, or once the configured timeout has passed since the view model's
 * last update. Otherwise the view model's current job is cancelled and replaced by a new
 * observe-state coroutine for the same requestId. The new job is stored back on the view model.
 */
package app.detectobject;

import com.valvivia.translateapp.App;
import com.valvivia.translateapp.data.model.LabelImage;
import com.valvivia.translateapp.data.model.ValueObjectDetect;

import ads.interstitial.AppDatabaseHolder;
import app.util2.AppUtils;
import java.util.Collection;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class DetectResultHandler implements FlowCollector<Object> {

    public final DetectObjectViewModel viewModel;
    /**
     * Passed unchanged to every relaunch, so each restarted observation targets the same request.
     */
    public final long requestId;

    public DetectResultHandler(DetectObjectViewModel viewModel, long requestId) {
        this.viewModel = viewModel;
        this.requestId = requestId;
    }

    @Override
	public final Object emit(Object obj, Continuation continuation) {
        ValueObjectDetect detectedObject = (ValueObjectDetect) obj;
        Collection<LabelImage> labelImage = detectedObject.getLabelImage();
        DetectObjectViewModel viewModel = this.viewModel;
        if (labelImage != null && !labelImage.isEmpty()) {
            AppUtils.postSuccess(viewModel.get_uiState(), detectedObject);
        } else if (System.currentTimeMillis() - viewModel.getLastUpdate() >= AppDatabaseHolder.getInstance(App.instance).getConfig().getTimeOutLanguageLens() * 1000L) {
            AppUtils.postSuccess(viewModel.get_uiState(), detectedObject);
        } else {
            // No labels yet and not timed out: restart the pending job
            Job job = viewModel.getJob();
            if (job != null) {
                // Cancelling before setJob keeps the old job from running alongside the new one. A
                // null job means none has been started yet.
                job.cancel(null);
            }
            viewModel.setJob(ObserveStateCoroutineKt.launchObserveState(viewModel, this.requestId));
        }
        return Unit.INSTANCE;
    }
}
