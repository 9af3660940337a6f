/*
 * Keeps the translation history in the History preferences file with the same slash-joined key and
 * Gson JSON History record as FavoriteStore. add reads and sorts the whole history on each call,
 * trims one old entry, then writes the new one. remove rebuilds the key from a stored record.
 * getAll parses every entry, deletes those that fail to parse, and sorts with SortComparator(3).
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.sorting.SortComparator;

import com.google.gson.Gson;
import com.valvivia.translateapp.App;
import com.valvivia.translateapp.domain.models.History;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.collections.CollectionsKt;

public final class HistoryStore {
    public static final Gson gson = new Gson();
    public static final SharedPreferences preferences = App.instance.getSharedPreferences("History", Context.MODE_PRIVATE);

    public static void add(String input, String trans, String fromCode, String toCode) {
        if (TextUtils.isEmpty(input) && TextUtils.isEmpty(trans))
            return;
        // getAll parses every stored entry, so each add costs time in proportion to the history
        // size.
        ArrayList<History> history = getAll();
        // Once more than 200 entries exist, one is removed before each add, so the count stays at
        // 201 or below. The list is sorted newest first, so its last entry is the oldest.
        if (history.size() > 200) {
            History oldest = CollectionsKt.last(history);
            remove(oldest);
        }
        // Re-adding the same text and languages overwrites the entry under the same key with a new
        // timestamp, so it does not raise the count.
        History record = new History(System.currentTimeMillis(), input, trans, fromCode, toCode);
        String json = gson.toJson(record);
        String key = input + "/" + trans + "/" + fromCode + "/" + toCode;
        preferences.edit().putString(key, json).apply();
    }

    public static void remove(History item) {
        // Must match the key built in add; getResult takes the place where add puts the
        // translation text.
        String key = item.getInput() + "/" + item.getResult() + "/" + item.getFromCode() + "/" + item.getToCode();
        preferences.edit().remove(key).apply();
    }

    public static ArrayList<History> getAll() {
        ArrayList<History> list = new ArrayList<>();
        SharedPreferences prefs = preferences;

        for (String key : prefs.getAll().keySet()) {
            try {
                String json = prefs.getString(key, "");
                History item = gson.fromJson(json, History.class);
                list.add(item);
            } catch (Exception e) {
                // Unparseable values are deleted here, so they never count toward the size limit
                // checked in add.
                prefs.edit().remove(key).apply();
            }
        }

        Collections.sort(list, new SortComparator(3));
        return list;
    }
}
