/*
 * Holds an owner, a context and a long, and each interface method casts them to what that callback
 * needs. The callbacks add to a count in the log_event_dropped table, hand the event store an ov
 * built from the clock time plus the long, start camera focus and metering, chain a fetch with a
 * delay, prepare a session, or forward to r0_2.f. The constructor used must match the method later
 * called, because every method casts the fields without checking.
 */
package app.events;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import camera.FocusControl;

import com.applovin.impl.hc_2;
import com.applovin.impl.ov;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import components.ComponentFactory;
import components.ComponentHandler;

import crashlytics.DefaultSessionComponent;
import crashlytics.SessionComponent;

import db.DatabaseFunction;
import db.EventStore;

import imaging.MeteringAction;
import imaging.StartFocusTask;

import java.util.HashMap;

import model.DetectObjectResultViewModel;

import remote.FetchHandler;

import reporting.DropReason;

import session.SessionData;
import session.SessionDataValue;

import support.Completer;
import support.Resolver;
import support.Strings;

import sync.GuardedTask;

// Shared callback object; what its fields hold depends on the interface method in use.
public final class DroppedEventsTask implements GuardedTask, hc_2.a_2, DatabaseFunction, ComponentHandler, Continuation, Resolver {
    public final Object owner;
    public final Object context;
    /**
     * Holds a dropped-event count, a delay in milliseconds or a focus duration, depending on which
     * method reads it.
     */
    public final long droppedCount;

    public DroppedEventsTask(Object owner, long droppedCount, Object context) {
        this.owner = owner;
        this.droppedCount = droppedCount;
        this.context = context;
    }

    @Override
    public void a(Object obj) {
        long droppedCount = this.droppedCount;
        s0_2.a_2 listener = (s0_2.a_2) owner;
        Object value = context;
        r0_2.f(listener, value, droppedCount, (s0_2) obj);
    }

    /**
     * Adds droppedCount to the row keyed by source and reason code, or inserts that row when none
     * exists. For example, an existing count of 3 plus 5 dropped gives 8, while a first drop of 5
     * inserts a row holding 5. Always returns null.
     */
    @Override
    public Object applyTo(Object input) {
        SQLiteDatabase database = (SQLiteDatabase) input;
        DropReason reason = (DropReason) context;
        // The reason code is bound as a string because rawQuery takes only string arguments.
        String phase = Integer.toString(reason.code);
        String source = (String) owner;
        String[] where = new String[]{source, phase};
        Boolean result = (Boolean) EventStore.withCursor(database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", where),
                new com.facebook.appevents.s_2(26));

        long droppedCount = this.droppedCount;
        int reasonCode = reason.code;
        if (result.booleanValue()) {
            // The count is a long written straight into the SQL text, while source and reason stay
            // bound parameters.
            database.execSQL(
                    Strings.concat(
                            "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ",
                            droppedCount,
                            " WHERE log_source = ? AND reason = ?"),
                    new String[]{source, Integer.toString(reasonCode)}
            );
        } else {
            ContentValues values = new ContentValues();
            values.put("log_source", source);
            values.put("reason", Integer.valueOf(reasonCode));
            values.put("events_dropped_count", Long.valueOf(droppedCount));
            database.insert("log_event_dropped", null, values);
        }
        return null;
    }

    /**
     * Takes the session component from the container and has it prepare a session from the owner
     * string, the long and the session data held in context.
     */
    @Override
    public void handle(ComponentFactory container) {
        DefaultSessionComponent crashlytics = (DefaultSessionComponent) (SessionComponent) container.get();
        crashlytics.prepareSession((String) this.owner, this.droppedCount, (SessionDataValue) (SessionData) context);
    }

    /**
     * Passes a new ov, built from the current clock time plus the long, into an event-store
     * transaction. With the clock at 1000 and a long of 500, it receives 1500.
     */
    @Override
    public Object execute() {
        AdLoadTask store = (AdLoadTask) owner;
        long now = store.clock.getTime();
        EventStore eventStore = (EventStore) store.eventStore;
        eventStore.getClass();
        eventStore.inTransaction(new ov(now + this.droppedCount, (DetectObjectResultViewModel) context));
        return null;
    }

    /**
     * Queues a StartFocusTask on the control's executor and returns at once. The completer is
     * handed to that task and is not completed here, and the returned string is only a label.
     */
    @Override
    public Object resolve(Completer completer) {
        FocusControl cameraControl = (FocusControl) this.owner;
        cameraControl.getClass();
        MeteringAction action = (MeteringAction) this.context;
        StartFocusTask task = new StartFocusTask(cameraControl, completer, action, this.droppedCount);
        cameraControl.executor.execute(task);
        return "startFocusAndMetering";
    }

    /**
     * Runs after the given task and returns whatever fetch returns, with the long passed as the
     * delay and the context as a HashMap.
     */
    @Override
    public Object then(Task task) {
        FetchHandler fetchHandler = (FetchHandler) owner;
        long delayMillis = this.droppedCount;
        return fetchHandler.fetch(task, delayMillis, (HashMap) context);
    }

    public DroppedEventsTask(Object owner, Object context, long droppedCount) {
        this.owner = owner;
        this.context = context;
        this.droppedCount = droppedCount;
    }

    // Focus and metering requests always use a duration of 5000
    public DroppedEventsTask(FocusControl owner, MeteringAction context) {
        this.owner = owner;
        this.context = context;
        this.droppedCount = 5000L;
    }
}
