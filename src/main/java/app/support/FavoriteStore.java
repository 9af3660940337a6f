/*
 * Keeps favourite translations in the Favorite preferences file. Each entry is a History record
 * stored as Gson JSON under a key that joins the input, the translation, the source code and the
 * target code with slashes. add, remove and contains build that same key, so they must be given
 * the same four values to find one entry. getAll parses every stored value, deletes those that
 * fail to parse, and sorts the rest with SortComparator(2).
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

public final class FavoriteStore {
    public static final Gson gson = new Gson();
    public static final SharedPreferences preferences = App.instance.getSharedPreferences("Favorite", Context.MODE_PRIVATE);

    public static void add(String input, String trans, String fromCode, String toCode) {
        // Nothing is saved only when both texts are empty; a favourite with one empty side is
        // still stored.
        if (TextUtils.isEmpty(input) && TextUtils.isEmpty(trans))
            return;
        History record = new History(System.currentTimeMillis(), input, trans, fromCode, toCode);
        String json = gson.toJson(record);
        // Saving the same four values again overwrites the entry and gives it a new timestamp.
        String key = input + "/" + trans + "/" + fromCode + "/" + toCode;
        preferences.edit().putString(key, json).apply();
    }

    public static void remove(String input, String trans, String fromCode, String toCode) {
        String key = input + "/" + trans + "/" + fromCode + "/" + toCode;
        preferences.edit().remove(key).apply();
    }

    public static ArrayList<History> getAll() {
        ArrayList<History> list = new ArrayList<>();
        SharedPreferences prefs = preferences;

        for (String key : prefs.getAll().keySet()) {
            try {
                String json = prefs.getString(key, "");
                History record = gson.fromJson(json, History.class);
                list.add(record);
            } catch (Exception e) {
                // A value that makes Gson throw is removed from the file, so it is not met again
                // on the next read.
                prefs.edit().remove(key).apply();
            }
        }

        Collections.sort(list, new SortComparator(2));
        return list;
    }

    public static boolean contains(String input, String trans, String fromCode, String toCode) {
        boolean result = false;
        try {
            String key = input + "/" + trans + "/" + fromCode + "/" + toCode;
            // A missing key yields the empty string, which Gson parses to null, so the result
            // stays false; any parse error also leaves it false.
            String json = preferences.getString(key, "");
            History record = gson.fromJson(json, History.class);
            if (record != null) {
                result = true;
            }
        } catch (Exception e) {
        }

        return result;
    }
}
