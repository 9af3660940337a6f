/*
 * Runs one of many small deferred jobs, chosen by the integer type given at construction, so a
 * single Runnable class can be handed to executors, listeners and handlers across the program.
 * Each case casts the two untyped fields, context and subject, to the objects it expects, so the
 * constructor must get the pair that case needs or run() fails with ClassCastException. Type 0
 * delivers a finished future's outcome for Futures.addCallback. Types 10 to 14 answer file
 * requests carried by an x1_2 sender with an r1_2 reply holding a success flag. The others resume
 * work, schedule requests, deliver subscriptions, call methods reflectively and set up web views.
 */
package app.async;

import app.common.AdColonyLog;
import app.common.ResultHandler;

import android.content.Context;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.Log;

import androidx.datastore.preferences.protobuf.t_2;
import androidx.work.k0_2;

import app.task.CancellableFuture;

import com.adcolony.sdk.a2_2;
import com.adcolony.sdk.c4_2;
import com.adcolony.sdk.e3_2;
import com.adcolony.sdk.f1_2;
import com.adcolony.sdk.f3_2;
import com.adcolony.sdk.g1_2;
import com.adcolony.sdk.h1_2;
import com.adcolony.sdk.j1_2;
import com.adcolony.sdk.m4_2;
import com.adcolony.sdk.n4_2;
import com.adcolony.sdk.n_2;
import com.adcolony.sdk.o0_2;
import com.adcolony.sdk.q0_2;
import com.adcolony.sdk.q1_2;
import com.adcolony.sdk.q2_2;
import com.adcolony.sdk.r1_2;
import com.adcolony.sdk.s3_2;
import com.adcolony.sdk.s_2;
import com.adcolony.sdk.u_2;
import com.adcolony.sdk.v_2;
import com.adcolony.sdk.w3_2;
import com.adcolony.sdk.x1_2;

import com.fasterxml.jackson.databind.util.internal.m_2;
import com.fasterxml.jackson.databind.util.internal.p_2;
import com.fasterxml.jackson.databind.util.internal.r_2;
import com.iab.omid.library.adcolony.adsession.FriendlyObstructionPurpose;

import app.paths.PathUtils;

import app.work.WorkerWrapper;

import app.request.Notification;
import app.request.Subscriber;

import app.scheduling.Scheduler;

import app.schedulers.Schedulers;

import app.result.LogHolder;
import app.result.ResultKt;

import app.compat.ActivityRecreator;
import app.compat.ReferenceHolder;

import app.binding.AdapterBinder;

import app.model.ScheduleRequest;

import app.foreground.ForegroundTask;
import app.foreground.ForegroundUpdaterImpl;

import app.coroutines.Continuation2;

import app.futures.CancelledFuture;
import app.futures.ResultFuture;

import app.retry.RetryingSubscriber;
import app.retry.SubscriptionException;
import app.retry.SubscriptionKey;
import app.retry.SubscriptionSet;

import app.intrinsics.Coroutines;

import app.strict.StrictRunner;

import app.data.BindingData;

import app.fonts.FontCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPInputStream;

import app.runtime.AdColonyRuntime;

public final class TaskRunner implements Runnable {
    public final int type;
    /**
     * Untyped operands whose meaning depends on type; the two constructors take them in opposite
     * order.
     */
    public final Object context, subject;

    /**
     * Takes context before subject; the boolean only selects this overload and is not stored.
     */
    public TaskRunner(int i, Object context, Object subject, boolean reversed) {
        this.type = i;
        this.context = context;
        this.subject = subject;
    }

    /**
     * Takes subject before context, the order Futures.addCallback uses for type 0.
     */
    public TaskRunner(int i, Object subject, Object context) {
        this.type = i;
        this.subject = subject;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
            {
                Object result;
                DispatchFunction listener = (DispatchFunction) context;
                try {
                    // The future is already complete when this listener runs, so getDoneValue
                    // returns without waiting. An ExecutionException is unwrapped to its cause
                    // when one exists, so the handler sees the task's own exception.
                    result = Futures.getDoneValue((Future<?>) subject);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        listener.onFailure(e);
                        return;
                    }
                    listener.onFailure(cause);
                    return;
                } catch (RuntimeException | Error e) {
                    // Unchecked failures from reading the future, including CancellationException,
                    // go to onFailure rather than being thrown on the executor thread.
                    listener.onFailure(e);
                    return;
                }
                // onSuccess is called outside the try, so an exception it throws is not reported
                // as a task failure.
                listener.onSuccess(result);

                return;
            }

            case 1:
            {
                String adcResponse = (String) subject;
                com.adcolony.sdk.a_2 arr = (com.adcolony.sdk.a_2) context;

                // An empty response string counts as failure; any other text is passed to the u_2
                // handler unchanged.
                if (!adcResponse.isEmpty())
                    ((u_2) arr.f).onSuccess(adcResponse);
                else
                    ((u_2) arr.f).onFailure();

                return;
            }

            case 2:
            {
                v_2 interstitialRequest;
                s_2 interstitialListener = (s_2) subject;
                String zone = (String) context;

                // Builds a request object for the zone id and reports it to the listener as not
                // filled.
                interstitialRequest = com.adcolony.sdk.f_2.a(zone);
                interstitialListener.onRequestNotFilled(interstitialRequest);

                return;
            }

            case 3:
            {
                q0_2 holder = (q0_2) this.context;
                g1_2 container = holder.b;
                container.getClass();
                x1_2 sender = (x1_2) subject;
                r1_2 message = sender.b;
                // The message supplies the view id and whether an existing module view should be
                // reused instead of creating a new one.
                int id = message.n("id");
                boolean isModule = message.l("is_module");
                o0_2 webView = null;
                q2_2 adc3Context = AdColonyRuntime.getContext();
                if (isModule)
                {
                    // Module views are looked up by module_id in the runtime's v map. A missing
                    // entry logs a warning, calls container.a with the null view and returns with
                    // no reply and nothing stored.
                    webView = (o0_2) adc3Context.v.get(message.n("module_id"));
                    if (webView == null)
                    {
                        AdColonyLog.logWarning("Module WebView created with invalid id", 0, 0, false);
                        container.a(webView, FriendlyObstructionPurpose.OTHER);
                        return;
                    }
                    webView.f(sender, id, container);
                    webView.j();
                }
                else
                {
                    try
                    {
                        // A RuntimeException while creating the view is logged with a disabling
                        // message and f_2.e() is called. Then container.a gets a null view and the
                        // case returns without replying.
                        webView = o0_2.b(container.A, sender, id, container);
                    }
                    catch (RuntimeException e)
                    {
                        String err = e.toString() + ": during WebView initialization.";
                        err += " Disabling AdColony.";
                        AdColonyRuntime.getContext().n().h(err, 0, 0, false);
                        com.adcolony.sdk.f_2.e();
                        container.a(webView, FriendlyObstructionPurpose.OTHER);
                        return;
                    }
                }

                // The view is stored under the same id in both the d and i maps before the reply
                // is sent, so lookups by id succeed once the sender sees the response.
                container.d.put(id, webView);
                container.i.put(id, webView);
                r1_2 response = new r1_2();
                k0_2.k(webView.getWebViewModuleId(), response, "module_id");
                // The reply always carries module_id; mraid_module_id is added only for e3_2
                // views.
                if (webView instanceof e3_2)
                {
                    k0_2.k(((e3_2) webView).getAdcModuleId(), response, "mraid_module_id");
                }
                sender.a(response).b();
                // container.a is called on every exit path of this case, whether or not a view was
                // made.
                container.a(webView, FriendlyObstructionPurpose.OTHER);
                return;
            }

            case 4:
            {
                f1_2 module = (f1_2) subject;
                if (module.getEnableMessages())
                {
                    String messages = (String) context;
                    // The messages text is inserted verbatim into a script string together with
                    // module.B. Nothing is sent when getEnableMessages() is false.
                    module.h("NativeLayer.dispatch_messages(ADC3_update(" + messages + "), \'" + module.B + "\');");
                }
                return;
            }

            case 5:
            {
                x1_2 sender2 = (x1_2) subject;
                h1_2 moduleHost = (h1_2) context;
                String id2 = sender2.b.s("id");
                // Looks up the ad by the message's id; unknown ids and ads without a listener are
                // silently ignored.
                ConcurrentHashMap interstitials = (ConcurrentHashMap) moduleHost.b.d;
                com.adcolony.sdk.r_2 ad = (com.adcolony.sdk.r_2) interstitials.get(id2);
                if (ad != null)
                {
                    s_2 listener = ad.a;
                    if (listener != null)
                    {
                        listener.onAudioStarted(ad);
                    }
                }
                return;
            }

            case 6:
            {
                Context ctx = (Context) subject;
                a2_2 that = (a2_2) context;
                // os_name is written into the shared device info object fetched from the runtime,
                // not into the new message, which then carries that object under info.
                r1_2 deviceInfo = AdColonyRuntime.getContext().p().b;
                r1_2 message2;

                message2 = new r1_2();
                k0_2.h(deviceInfo, "os_name", "android");
                String webViewPath = (String) AdColonyRuntime.getContext().r().b;
                k0_2.h(message2, "filepath", webViewPath + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5");
                k0_2.g(message2, "info", deviceInfo);
                k0_2.k(0, message2, "m_origin");
                // that.d is post-incremented, so each create message takes the next id. For
                // example, d at 4 sends m_id 4 and leaves 5.
                k0_2.k(that.d++, message2, "m_id");
                k0_2.h(message2, "m_type", "Controller.create");
                x1_2 sender = new x1_2(message2);
                try
                {
                    // Building and starting the view may throw a RuntimeException. That is logged
                    // and f_2.e() is called instead of letting it propagate.
                    f3_2 webView = new f3_2(ctx, sender, null);
                    webView.l();
                }
                catch (RuntimeException e)
                {
                    String err = e.toString() + ": during WebView initialization.";
                    err += " Disabling AdColony.";
                    AdColonyRuntime.getContext().n().h(err, 0, 0, false);
                    com.adcolony.sdk.f_2.e();
                }

                return;
            }

            case 7:
            {
                String messageID = (String) subject;
                try
                {
                    q2_2 context2 = AdColonyRuntime.getContext();
                    // Handlers are looked up by message id in the runtime's q map. With no handler
                    // the message is dropped, and any RuntimeException during lookup or handling
                    // is swallowed.
                    s3_2 handler = (s3_2) context2.q.get(messageID);
                    if (handler != null)
                    {
                        n_2 messageEvent = new n_2(messageID, (String) context);
                        handler.a(messageEvent);
                    }
                }
                catch (RuntimeException e) {}

                return;
            }

            // Sends a reply through j1_2's c with the subject r1_2 as the payload.
            case 8:
                ((j1_2) context).c.a((r1_2) subject).b();
            return;

            case 9:
            {
                c4_2 buf = (c4_2) context;
                ArrayList entries = (ArrayList) buf.c;

                // Only appends to the list held in buf.c, with no size limit or duplicate check.
                entries.add((q1_2) subject);

                return;
            }

            // Filesystem IO tasks:
            case 10:
            {
                m4_2 filetask = (m4_2) context;
                // Each file case null-checks filetask.b before any IO. It passes b to w3_2.d after
                // replying, whether the operation succeeded or not.
                filetask.b.getClass();
                x1_2 sender = (x1_2) subject;
                r1_2 w_msg = sender.b;
                String filepath = w_msg.s("filepath");
                String data = w_msg.s("data");
                // Only the exact string utf8 selects text mode; any other value, including
                // different case, passes false to w3_2.f.
                boolean text = w_msg.s("encoding").equals("utf8");
                AdColonyRuntime.getContext().r().p();
                r1_2 rep = new r1_2();
                try
                {
                    w3_2.f(filepath, data, text);
                    k0_2.l(rep, "success", true);
                    sender.a(rep).b();
                }
                catch (IOException e)
                {
                    // An IOException replaces the normal reply with replyFailure carrying success
                    // false.
                    AdColonyLog.replyFailure(rep, "success", false, sender, rep);
                }
                w3_2.d(filetask.b);
                return;
            }

            case 11:
            {
                m4_2 filetask = (m4_2) context;
                filetask.b.getClass();
                x1_2 sender = (x1_2) subject;
                r1_2 w_msg = sender.b;
                String path = w_msg.s("filepath");
                AdColonyRuntime.getContext().r().p();
                r1_2 rep = new r1_2();
                File dir = new File(path);
                // File.list() returns null when the path is not a directory or cannot be read, and
                // that is reported as success false. An empty directory gives success with an
                // empty entries list.
                String[] files = dir.list();
                if (files != null)
                {
                    t_2 w_list = new t_2(6);
                    for (String f2 : files)
                    {
                        r1_2 file_msg = new r1_2();
                        k0_2.h(file_msg, "filename", f2);
                        File file_path = new File(PathUtils.join(path, f2));
                        // Each entry records its name and whether the joined child path is a
                        // directory.
                        if (file_path.isDirectory())
                            k0_2.l(file_msg, "is_folder", true);
                        else
                            k0_2.l(file_msg, "is_folder", false);

                        w_list.C(file_msg);
                    }

                    k0_2.l(rep, "success", true);
                    k0_2.f(rep, "entries", w_list);
                    sender.a(rep).b();
                }
                else
                {
                    AdColonyLog.replyFailure(rep, "success", false, sender, rep);
                }

                w3_2.d(filetask.b);
                return;
            }

            case 12:
            {
                m4_2 filetask3 = (m4_2) context;
                filetask3.b.getClass();
                x1_2 sender = (x1_2) subject;
                r1_2 w_msg = sender.b;
                String old_path = w_msg.s("filepath");
                String new_path = w_msg.s("new_filepath");
                AdColonyRuntime.getContext().r().p();
                r1_2 rep = new r1_2();
                try
                {
                    // renameTo signals failure by returning false, which is sent as an ordinary
                    // reply with success false. Only a thrown exception goes through replyFailure.
                    if (new File(old_path).renameTo(new File(new_path)))
                    {
                        k0_2.l(rep, "success", true);
                        sender.a(rep).b();
                    }
                    else
                    {
                        k0_2.l(rep, "success", false);
                        sender.a(rep).b();
                    }

                }
                catch (Exception e)
                {
                    AdColonyLog.replyFailure(rep, "success", false, sender, rep);
                }
                w3_2.d(filetask3.b);
                return;
            }

            case 13:
            {
                m4_2 filetask2 = (m4_2) context;
                filetask2.b.getClass();
                x1_2 sender = (x1_2) subject;
                r1_2 w_msg = sender.b;
                String file_path = w_msg.s("filepath");
                AdColonyRuntime.getContext().r().p();
                r1_2 rep = new r1_2();
                try
                {
                    int offset = w_msg.n("offset");
                    int size = w_msg.n("size");
                    boolean gunzip = w_msg.l("gunzip");
                    String export_path = w_msg.s("output_filepath");
                    FileInputStream fin = new FileInputStream(file_path);
                    n4_2 input_stream = new n4_2();
                    input_stream.d = fin;
                    // skip may move fewer bytes than asked, so it repeats until the whole offset
                    // is consumed. For example, offset 5000 with skips of 4096 and 904 ends at
                    // zero.
                    while (offset > 0)
                    {
                        long skipped = fin.skip(offset);
                        offset -= (int) skipped;
                    }
                    // With gunzip set, GZIPInputStream reads through this wrapper, so the offset
                    // and the value stored from size apply to the stored file bytes rather than
                    // the decompressed data.
                    input_stream.c = size;
                    InputStream stream = input_stream;
                    if (gunzip) {
                        stream = new GZIPInputStream((InputStream) stream, 1024);
                    }
                    String s = "";
                    int n;
                    byte[] buffer;
                    // An empty output_filepath means the content is returned inline in data.
                    // Otherwise it is streamed to that file and only the byte count is replied.
                    if (export_path.equals(s))
                    {
                        n = stream.available();
                        StringBuilder sb2 = new StringBuilder(n);
                        buffer = new byte[1024];
                        while ((n = stream.read(buffer, 0, 1024)) >= 0)
                        {
                            // ISO-8859-1 maps each byte to exactly one char, so binary content
                            // survives in the string and the length equals the byte count. For
                            // example, 2500 bytes arrive as chunks of 1024, 1024 and 452 and give
                            // size 2500.
                            String chunk = new String(buffer, 0, n, "ISO-8859-1");
                            sb2.append(chunk);
                        }
                        k0_2.k(sb2.length(), rep, "size");
                        k0_2.h(rep, "data", sb2.toString());
                    }
                    else
                    {
                        FileOutputStream fout = new FileOutputStream(export_path);
                        buffer = new byte[1024];
                        int total_bytes = 0;
                        while ((n = stream.read(buffer, 0, 1024)) >= 0)
                        {
                            fout.write(buffer, 0, n);
                            total_bytes += n;
                        }
                        fout.close();
                        k0_2.k(total_bytes, rep, "size");
                    }

                    stream.close();
                    k0_2.l(rep, "success", true);
                    sender.a(rep).b();
                }
                catch (IOException e)
                {
                    AdColonyLog.replyFailure(rep, "success", false, sender, rep);
                }
                catch (OutOfMemoryError e)
                {
                    // Running out of memory, for example on a large inline read, logs a message
                    // and calls j() on the runtime context. A failure reply is still sent.
                    AdColonyRuntime.getContext().n().h("Out of memory error - disabling AdColony.", 0, 0, false);
                    AdColonyRuntime.getContext().j();
                    AdColonyLog.replyFailure(rep, "success", false, sender, rep);
                }
                w3_2.d(filetask2.b);
                return;
            }

            case 14:
            {
                m4_2 filetask4 = (m4_2) context;
                filetask4.b.getClass();
                x1_2 sender = (x1_2) subject;
                r1_2 w_msg = sender.b;
                String path2 = w_msg.s("filepath");
                AdColonyRuntime.getContext().r().p();
                r1_2 rep = new r1_2();
                try
                {
                    // mkdir returns false without throwing when the directory already exists or
                    // its parent is missing; both give success false as a normal reply.
                    if (new File(path2).mkdir())
                    {
                        k0_2.l(rep, "success", true);
                        sender.a(rep).b();
                    }
                    else
                    {
                        k0_2.l(rep, "success", false);
                        sender.a(rep).b();
                    }
                }
                catch (Exception e)
                {
                    AdColonyLog.replyFailure(rep, "success", false, sender, rep);
                }
                w3_2.d(filetask4.b);
                return;
            }

            case 15:
            {
                r_2 map = (r_2) context;
                final AtomicLong count = map.g;
                // Each run bumps map.g by one using lazySet, which publishes the new count without
                // a full memory fence, before checking the node.
                count.lazySet(count.get() + 1);
                m_2 node = (m_2) subject;
                if (((p_2) node.get()).a()) {
                    map.f.e(node);
                    map.d();
                }
                return;
            }

            case 16:
                // A result that has already been cancelled skips starting the worker entirely.
                if (!(((WorkerWrapper) context).result.future instanceof CancelledFuture)) {
                    // subject is awaited first, so startWork runs only after it completes. Any
                    // failure there or in startWork becomes the exception of the result instead of
                    // escaping the executor.
                    try {
                        ((CancellableFuture) subject).get();
                        androidx.work.w_2.e().a(WorkerWrapper.TAG, "Starting work for " + ((WorkerWrapper) context).workSpec.workerName);
                        WorkerWrapper workerWrapper2 = (WorkerWrapper) context;
                        workerWrapper2.result.set(workerWrapper2.worker.startWork());
                    } catch (Throwable th) {
                        ((WorkerWrapper) context).result.setException(th);
                    }
                }
                return;

            case 17:
                // Logs the request id, then hands the request unchanged to the scheduler's
                // delegate.
                androidx.work.w_2.e().a(Scheduler.TAG, "Scheduling work " + ((ScheduleRequest) subject).id);
                ((Scheduler) context).delegate.schedule((ScheduleRequest) subject);
                return;

            case 18:
                try {
                    // getUninterruptibly rides out interrupts, so the outcome is not lost and the
                    // interrupt flag is kept. Cancellation of the source cancels the transform
                    // with false and tells the handler nothing, and pending is cleared in every
                    // outcome.
                    Object result2 = Futures.getUninterruptibly((CancellableFuture<?>) subject);
                    ResultHandler h = ((ChainedTransform) context).handler;
                    if (h != null) {
                        h.onSuccess(result2);
                    }
                } catch (CancellationException unused2) {
                    ((ChainedTransform) context).cancel(false);
                } catch (ExecutionException e2) {
                    // The handler gets the unwrapped cause, which is null if the
                    // ExecutionException had none.
                    Throwable cause2 = e2.getCause();
                    ResultHandler h2 = ((ChainedTransform) context).handler;
                    if (h2 != null) {
                        h2.onFailure(cause2);
                    }
                } finally {
                    ((ChainedTransform) context).pending = null;
                }
                return;

            case 19:
                ((ReferenceHolder) subject).value = context;
                return;

            case 20:
                try {
                    // Prefer the variant that takes a reason string, else fall back to the shorter one
                    Method performStopMethod = ActivityRecreator.performStopMethod;
                    if (performStopMethod != null) {
                        // The second argument is always Boolean.FALSE in both variants.
                        performStopMethod.invoke(subject, context, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreator.performStopFallback.invoke(subject, context, Boolean.FALSE);
                    }
                } catch (RuntimeException e3) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses and all other failures, including reflection errors,
                    // are logged and ignored.
                    if (e3.getClass() == RuntimeException.class && e3.getMessage() != null && e3.getMessage().startsWith("Unable to stop")) {
                        throw e3;
                    }
                } catch (Throwable th2) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th2);
                }
                return;

            case 21:
                AdapterBinder.bind((AdapterBinder) context, (BindingData) subject);
                return;

            case 22:
                if (!(((ForegroundTask) context).result.future instanceof CancelledFuture)) {
                    try {
                        // A null ForegroundInfo throws IllegalStateException, which the catch
                        // below turns into the result's exception instead of escaping the
                        // executor.
                        androidx.work.l foregroundInfo = (androidx.work.l) ((ResultFuture) subject).get();
                        if (foregroundInfo != null) {
                            androidx.work.w_2.e().a(ForegroundTask.TAG, "Updating notification for " + ((ForegroundTask) context).request.workerName);
                            ResultFuture resultFuture = ((ForegroundTask) context).result;
                            androidx.work.m_2 setForegroundAsync = ((ForegroundTask) context).updater;
                            Context context4 = ((ForegroundTask) context).context;
                            UUID id2 = ((ForegroundTask) context).token.getId();
                            ForegroundUpdaterImpl impl = (ForegroundUpdaterImpl) setForegroundAsync;
                            impl.getClass();
                            // A new future is handed to e_2 on the updater's task executor and
                            // result is set to it, so result is not completed directly with a
                            // value here.
                            ResultFuture future = new ResultFuture();
                            impl.taskExecutor.execute(new com.adcolony.sdk.e_2(impl, future, id2, foregroundInfo, context4));
                            resultFuture.set(future);
                        } else {
                            throw new IllegalStateException("Worker was marked important (" + ((ForegroundTask) context).request.workerName + ") but did not provide ForegroundInfo");
                        }
                    } catch (Throwable th3) {
                        ((ForegroundTask) context).result.setException(th3);
                    }
                }
                return;

            case 23:
            {
                Subscriber subscriber3 = (Subscriber) subject;
                // The executor is drained before any lock is taken. Then the subscriber lock and
                // the RetryingSubscriber monitor are held together, so the key check, delivery and
                // key removal act as one step.
                subscriber3.executor.drain();
                synchronized (subscriber3.lock) {
                    synchronized ((RetryingSubscriber) context) {
                        SubscriptionSet keys = ((RetryingSubscriber) context).keys;
                        // Delivery happens only while the notification's key with
                        // Schedulers.DIRECT is still registered; otherwise only checkWaiters runs.
                        if (keys.entries.contains(new SubscriptionKey((Notification) subject, Schedulers.DIRECT))) {
                            ((RetryingSubscriber) context).state.release();
                            // state.release() runs before deliver. A delivery failure is rethrown
                            // as SubscriptionException, which skips removeKey and checkWaiters.
                            RetryingSubscriber retryingSubscriber = (RetryingSubscriber) context;
                            Notification notification = (Notification) subject;
                            retryingSubscriber.getClass();
                            try {
                                ((Subscriber) notification).deliver(retryingSubscriber.state, retryingSubscriber.attempts, retryingSubscriber.canceled);
                            } catch (Throwable th4) {
                                throw new SubscriptionException(th4);
                            }
                            ((RetryingSubscriber) context).removeKey((Notification) subject);
                        }
                        ((RetryingSubscriber) context).checkWaiters();
                    }
                }
                return;
            }

            case 24:
            {
                StrictRunner strictRunner = (StrictRunner) context;
                if (strictRunner.strictMode) {
                    // With this policy any network access on the thread ends the process. It is
                    // set on the executing thread and not restored after the task.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) subject).run();
                } catch (Throwable th5) {
                    // Any Throwable from the task, Errors included, goes to errorHandler instead
                    // of reaching the thread.
                    strictRunner.errorHandler.handle(th5);
                }
                return;
            }

            case 25:
                ((FontCallback) subject).applyTypeface((Typeface) context);
                return;

            default:
            {
                // context must be an Exception. The continuation is resumed through its
                // intercepted form with a failure result wrapping that exception.
                Continuation2 continuation = Coroutines.intercepted((Continuation2) subject);
                LogHolder.Companion companion = LogHolder.Companion;
                continuation.resumeWith(ResultKt.createFailure((Exception) context));
            }
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 0:
                // Type 0 shows the target handler in its text; every other type uses Object's
                // default.
                return TaskRunner.class.getSimpleName() + "," + (DispatchFunction) context;

            default:
                return super.toString();
        }
    }
}
