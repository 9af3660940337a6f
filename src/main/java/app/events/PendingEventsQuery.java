/*
 * Runs one of two reads against the event store, chosen by mode. Mode 0 reports as a Boolean
 * whether the context has any stored event, inside its own transaction. Any other mode returns the
 * Iterable produced by running a ShakeListener built with 10 through inTransaction.
 */
package app.events;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.ui.actions.ShakeListener;

import db.EventStore;

import model.DetectObjectResultViewModel;

import sync.GuardedTask;

public final class PendingEventsQuery implements GuardedTask {
    public final int mode;
    public final AdLoadTask store;
    public final DetectObjectResultViewModel context;

    public PendingEventsQuery(AdLoadTask store, DetectObjectResultViewModel context, int mode) {
        this.mode = mode;
        this.store = store;
        this.context = context;
    }

    @Override
    public final Object execute() {
        switch (mode) {
            case 0:
                // Tells whether any event is stored for the context
                DetectObjectResultViewModel ctx = context;
                EventStore eventStore = (EventStore) this.store.eventStore;
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                try {
                    // A context with no id cannot have events, so the query is skipped and false
                    // is returned.
                    Long id = EventStore.getContextId(database, ctx);
                    Boolean result;
                    if (id == null) {
                        result = Boolean.FALSE;
                    } else {
                        String selection = "SELECT 1 FROM events WHERE context_id = ? LIMIT 1";
                        String[] where = new String[]{id.toString()};

                        Cursor cursor = eventStore.getDatabase().rawQuery(selection, where);
                        try {
                            // LIMIT 1 lets the check stop at the first matching row, and
                            // moveToNext is true only if such a row exists.
                            result = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    // Marking success before returning lets the finally block commit. An exception
                    // skips this step, and the transaction rolls back.
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                }
            default:
                EventStore batchStore = (EventStore) this.store.eventStore;
                batchStore.getClass();
                return (Iterable) batchStore.inTransaction(new ShakeListener(10, batchStore, context));
        }
    }
}
