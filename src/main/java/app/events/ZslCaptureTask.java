/*
 * Serves three callbacks from one index and two objects. apply turns a list of capture
 * configurations into capture requests: it feeds zero-shutter-lag requests from a buffered image
 * when it can, picks templates and flash options, submits all requests together and returns the
 * collected futures. execute schedules the context again with the index raised by one. invoke
 * refreshes a player's period tracker and sends a position-change event.
 */
package app.events;

import analytics.DefaultEventCollector;
import analytics.EventCollector;
import analytics.EventTime;
import analytics.PeriodQueueTracker;
import analytics.PositionChangeEvent;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageWriter;

import app.async.AsyncFunction;
import app.async.ConnectionHolder;
import app.dispatch2.DispatchAdapter;
import app.task.CancellableFuture;

import camera.CameraControl;
import camera.CapturePipeline;
import camera.ZslControl;

import capture.CameraCaptureResult;
import capture.CaptureConfig;
import capture.CaptureConfigBuilder;

import imaging.ImageInfo;
import imaging.ImageProxy;

import info.CaptureResultImageInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import listeners.ListenerEvent;

import media.PlaybackPosition;
import media.Player;

import model.DetectObjectResultViewModel;

import options.OptionsBuilder;

import sync.GuardedTask;

import util.CameraUtil;

import workarounds.FlashOverride;

// Shared callback object; what its fields hold depends on the interface method in use.
public final class ZslCaptureTask implements GuardedTask, ListenerEvent, AsyncFunction {
    /**
     * In apply it gates the forced-flash option, in execute it is raised by one, and in invoke it
     * is sent with the position change.
     */
    public final int index;
    public final Object source;
    public final Object target;

    /**
     * Typed form for invoke, which reads both objects as PlaybackPosition.
     */
    public ZslCaptureTask(int index, PlaybackPosition source, PlaybackPosition position) {
        this.index = index;
        this.source = source;
        this.target = position;
    }

    @Override
    public CancellableFuture apply(Object captureResult) {
        TotalCaptureResult result = (TotalCaptureResult) captureResult;
        CapturePipeline processor = (CapturePipeline) this.source;
        processor.getClass();
        ArrayList futures = new ArrayList<>();
        ArrayList<CaptureConfig> requests = new ArrayList<>();
        // The list in target holds the base configurations, and each is copied into a builder that
        // is then adjusted.
        Iterator iterator = ((List) this.target).iterator();
        while (iterator.hasNext()) {
            CaptureConfig base = (CaptureConfig) iterator.next();
            CaptureConfigBuilder request = new CaptureConfigBuilder(base);
            CameraCaptureResult updated = null;
            int type = base.templateType;
            l2:
            {
                // Zero-shutter-lag requests reuse a buffered image when one is available
                if (type == 5) {
                    CameraControl captureSession = processor.cameraControl;
                    ZslControl buffer = captureSession.zslControl;
                    if (!buffer.disabled) {
                        if (!buffer.paused) {
                            ImageProxy proxy = null;
                            try {
                                // An empty buffer throws NoSuchElementException, which is logged
                                // and leaves proxy null, so the request falls back to a normal
                                // template.
                                proxy = (ImageProxy) buffer.imageBuffer.dequeue();
                            } catch (NoSuchElementException unused) {
                                CameraUtil.warn("ZslControlImpl", "dequeueImageFromBuffer no such element");
                            }
                            if (proxy != null) {
                                Image image = proxy.getImage();
                                ImageWriter writer = buffer.imageWriter;
                                if (writer == null) {
                                    // Breaking out of the block leaves updated null, so the
                                    // template fallback below applies. The same happens when
                                    // queueing the image throws.
                                    break l2;
                                }
                                if (image != null) {
                                    try {
                                        writer.queueInputImage(image);
                                    } catch (IllegalStateException ex) {
                                        CameraUtil.warn("ZslControlImpl", "enqueueImageToImageWriter throws IllegalStateException = " + ex.getMessage());
                                        break l2;
                                    }
                                    ImageInfo metadata = proxy.getImageInfo();
                                    // Only image info that carries a capture result supplies one;
                                    // otherwise updated stays null even though the image was
                                    // queued.
                                    if (metadata instanceof CaptureResultImageInfo) {
                                        updated = ((CaptureResultImageInfo) metadata).captureResult;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (updated != null) {
                request.captureResult = updated;
            } else {
                // 4 is the video snapshot template, 2 the still capture template
                int template = -1;
                // Example: a type-5 request with an empty buffer, on a pipeline whose template is
                // not 3, gets template 2. Any type other than -1 or 5 keeps its own template,
                // unless the pipeline template is 3 on a non-legacy device.
                if (processor.template == 3 && !processor.legacyDevice) {
                    template = 4;
                } else if (type == -1 || type == 5) {
                    template = 2;
                }
                if (template != -1) {
                    request.templateType = template;
                }
            }
            FlashOverride options = processor.flashOverride;
            if (options.active) {
                boolean valid = false;
                if (options.required) {
                    valid = true;
                }
                // index is the task's field, not the loop position, so when it is 0 every request
                // in the list gets the option.
                if (valid && index == 0) {
                    // AE mode 3 is CONTROL_AE_MODE_ON_ALWAYS_FLASH
                    OptionsBuilder builder = new OptionsBuilder();
                    builder.setCaptureRequestOption(CaptureRequest.CONTROL_AE_MODE, 3);
                    request.addOptions(builder.build());
                }
            }
            // DispatchAdapter receives the builder itself, and build is called only afterwards for
            // the submitted list.
            futures.add(com.bumptech.glide.g_2.l(new DispatchAdapter(3, processor, request)));
            requests.add(request.build());
        }
        CameraControl captureSession = processor.cameraControl;
        // All requests go out in one call after the loop, so none is sent until every one has been
        // prepared.
        captureSession.submitCaptureRequests(requests);
        // The futures are copied into a new list for the returned ConnectionHolder.
        return new ConnectionHolder(new ArrayList(futures), true, CameraUtil.defaultExecutor());
    }

    @Override
    public Object execute() {
        // Schedules the context in target again with the index plus one, so an index of 2
        // schedules with 3.
        int i = index + 1;
        ((AdLoadTask) source).scheduler.schedule((DetectObjectResultViewModel) target, i);
        return null;
    }

    @Override
    public void invoke(Object captureSession) {
        EventCollector builder = (EventCollector) captureSession;
        builder.getClass();
        DefaultEventCollector collector = (DefaultEventCollector) builder;
        Player chunk = collector.player;
        chunk.getClass();
        PeriodQueueTracker header = collector.queueTracker;
        // The tracker's current period is recomputed from the player before the event time is read
        // and the event is sent.
        header.currentPeriod = PeriodQueueTracker.findCurrentPeriod(chunk, header.queue, header.playingPeriod, header.period);
        EventTime metadata = collector.currentEventTime();
        PlaybackPosition target = (PlaybackPosition) source;
        PlaybackPosition position = (PlaybackPosition) this.target;
        int i = index;
        collector.sendEvent(metadata, 11, new PositionChangeEvent(metadata, i, target, position));
    }

    public ZslCaptureTask(int index, Object source, Object target) {
        this.source = source;
        this.target = target;
        this.index = index;
    }
}
