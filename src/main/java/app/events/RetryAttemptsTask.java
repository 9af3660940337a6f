/*
 * Either records a delivery attempt for a batch of events and then schedules the next run, or puts
 * a runnable or callable on a scheduled executor after a delay. The store constructor fills the
 * fields that execute reads, and the executor constructor fills those that submit reads. In the
 * executor case, mode chooses between runnable and callable.
 */
package app.events;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.impl.ov;

import db.EventStore;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import model.DetectObjectResultViewModel;

import reporting.DropReason;

import scheduling.FutureScheduler;
import scheduling.ScheduledRunnable;
import scheduling.SchedulingExecutor;

import sync.GuardedTask;

import work.ScheduledCallable;

// Shared callback object; what its fields hold depends on the constructor used.
public final class RetryAttemptsTask implements GuardedTask, FutureScheduler {

    public final Object target;
    public final long delayMs;
    public final Object unit;
    public final Object context;
    public final int mode;

    /**
     * Mode 1 makes submit treat the stored object as a Runnable, and any other value treats it as
     * a Callable.
     */
    public RetryAttemptsTask(SchedulingExecutor executor, Object callable, long delayMs, TimeUnit unit, int mode) {
        this.mode = mode;
        this.target = executor;
        this.context = callable;
        this.delayMs = delayMs;
        this.unit = unit;
    }

    /**
     * The context is kept in the unit field, and execute reads it back from there.
     */
    public RetryAttemptsTask(AdLoadTask store, Iterable rows, DetectObjectResultViewModel context, long delta) {
        mode = 0;
        this.target = store;
        this.context = rows;
        this.unit = context;
        this.delayMs = delta;
    }

    @Override
    public final Object execute() {
        AdLoadTask store = (AdLoadTask) target;
        EventStore eventStore = (EventStore) store.eventStore;
        eventStore.getClass();
        Iterable<Long> rows = (Iterable) context;
        // An empty batch skips all database work but still schedules the next time below.
        if (rows.iterator().hasNext()) {
            // Counts one more attempt per event and drops events that reached 16 attempts
            String ids = EventStore.toIdList(rows);
            StringBuilder builder = new StringBuilder();
            String query = builder.append("UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ").append(ids).toString();
            SQLiteDatabase database = eventStore.getDatabase();
            database.beginTransaction();
            try {
                database.compileStatement(query).execute();
                // The count covers every event at 16 or more attempts, not just this batch,
                // grouped by transport so each backend's total is recorded separately. For
                // example, an event at 15 attempts in the batch reaches 16 here and is counted.
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String backend = cursor.getString(1);
                        eventStore.recordDroppedEvents(count, DropReason.MAX_RETRIES_REACHED, backend);
                    }
                } finally {
                    cursor.close();
                }
                // Rows are deleted only after they are counted, so the recorded totals match what
                // is removed.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                database.setTransactionSuccessful();
            } finally {
                // If any statement throws, success is never marked, so the increment and the
                // delete roll back together.
                database.endTransaction();
            }

        }
        long now = store.clock.getTime();
        // Passes an ov built from the current time plus delayMs, together with the context.
        eventStore.inTransaction(new ov(now + this.delayMs, (DetectObjectResultViewModel) this.unit));
        return null;
    }

    @Override
    public final ScheduledFuture submit(androidx.datastore.preferences.protobuf.t_2 callback) {
        switch (this.mode) {
            // Both branches wrap the stored task with the callback and schedule it once on the
            // executor's scheduledExecutor, using the stored delay and unit.
            case 1:
                SchedulingExecutor executor2 = (SchedulingExecutor) this.target;
                ScheduledRunnable task2 = new ScheduledRunnable(executor2, (Runnable) this.context, callback, 1);
                long delay2 = this.delayMs;
                TimeUnit unit2 = (TimeUnit) this.unit;
                ScheduledExecutorService scheduler2 = executor2.scheduledExecutor;
                return scheduler2.schedule(task2, delay2, unit2);
            default:
                SchedulingExecutor executor = (SchedulingExecutor) this.target;
                ScheduledCallable task = new ScheduledCallable(executor, (Callable) this.context, callback, 1);
                long delay = this.delayMs;
                TimeUnit unit = (TimeUnit) this.unit;
                ScheduledExecutorService scheduler = executor.scheduledExecutor;
                return scheduler.schedule(task, delay, unit);
        }
    }
}
