/*
 * Static helpers around futures: reading a completed result while riding out thread interrupts,
 * registering success and failure callbacks, chaining a transform onto an earlier future, and
 * making already-completed results. addCallback and listenTo only register listeners, and the
 * outcome reaches the handler later, when the listener runs on the given executor after the future
 * settles.
 */
package app.async;

import app.common.ListenableTask;
import app.common.ResultHandler;

import androidx.lifecycle.DispatchRunnable;

import app.databinding.MultiTaskHandler;
import app.home.FutureWrapper;
import app.task.CancellableFuture;

import com.facebook.appevents.m_2;

import app.executor.TaskExecutor;

import app.dispatch.DirectExecutor;

import app.threads.ExecutorProvider;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class Futures {

    /**
     * Meant for futures already known to be complete, such as inside the type 0 TaskRunner
     * listener. isDone() and a message naming the future go to m_2.f before the read, so get() is
     * not expected to wait.
     */
    public static  <V> V getDoneValue(Future<V> future) throws ExecutionException {
        m_2.f("Future was expected to be done, " + future, future.isDone());
        return getUninterruptibly(future);
    }

    /**
     * Retries get() until it returns or throws something other than InterruptedException, then
     * re-sets the interrupt flag if any interrupt was swallowed. For example, one interrupt
     * followed by a value returns the value with the thread still marked interrupted.
     */
    public static <V> V getUninterruptibly(Future<V> f) throws ExecutionException {
        boolean check = false;
        while (true) {
            try {
                V r = f.get();
                if (check) {
                    Thread.currentThread().interrupt();
                }
                return r;
            } catch (InterruptedException e) {
                check = true;
            } catch (Throwable th) {
                if (check) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    public static CancellableFuture wrapIfPending(CancellableFuture<?> future) {
        future.getClass();
        if (future.isDone()) {
            return future;
        }
        return com.bumptech.glide.g_2.l(new FutureWrapper(future, 27));
    }

    public static <T> void addCallback(boolean useMainThread, CancellableFuture<T> listenable, ResultHandler<? super T> callback, TaskExecutor executor) {
        MultiTaskHandler<T> ch;

        listenable.getClass();
        callback.getClass();
        executor.getClass();
        ch = new MultiTaskHandler<>(callback);
        // TaskRunner takes (type, subject, context) here, so the future is the subject and the
        // handler wrapper is the context it reports to.
        listenable.addListener(new TaskRunner(0, listenable, ch), executor);

        if (useMainThread)
        {
            DispatchRunnable disposer = new DispatchRunnable(listenable, 24);
            TaskExecutor mainThread = ExecutorProvider.mainThread();
            ListenableTask l = callback.task;
            if (l != null)
                l.addListener(disposer, mainThread);
        }
    }

    public static ChainedTransform listenTo(CancellableFuture<?> past, AsyncFunction f, Executor executor) {
        ChainedTransform request = new ChainedTransform(f, past);
        past.addListener(request, executor);
        return request;
    }

    public static ImmediateResult immediateResult(Object result) {
        // A null result maps to the shared NULL_RESULT instance instead of a new object.
        return (result == null) ? ImmediateResult.NULL_RESULT : new ImmediateResult(result, 0);
    }

    public static final DirectExecutor DIRECT_EXECUTOR = new DirectExecutor(21);
}
