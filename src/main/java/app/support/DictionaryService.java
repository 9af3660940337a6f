/*
 * Fetches definitions and word suggestions over HTTP with Retrofit, and keeps a list of recent
 * words in shared preferences. Each Retrofit client is built on first use from a base URL given by
 * DictionarySettings, then reused from a static field. lookup is asynchronous and reports to a
 * DefinitionCallback, while suggest blocks the calling thread and returns the words directly.
 * saveRecentWords and loadRecentWords share the RecentWord file and hold the whole list as one
 * JSON array string under the RecentWords key.
 */
package app.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valvivia.translateapp.data.model.TextSuggestInfo;
import com.valvivia.translateapp.domain.models.DictionaryList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DictionaryService {
    /**
     * Built on the first lookup and reused after that; it posts its callbacks through a
     * main-thread Handler.
     */
    public static Retrofit dictionaryClient;
    /**
     * Built on the first suggest with no callback executor, since suggest runs its call
     * synchronously.
     */
    public static Retrofit suggestClient;

    public static void lookup(String inputText, final DefinitionCallback callback) {
        if (dictionaryClient == null) {
            // The answer is handed on on the main thread, where its callbacks fill the screens.
            Handler main = new Handler(Looper.getMainLooper());
            dictionaryClient = new Retrofit.Builder().baseUrl(DictionarySettings.defineUrl()).callbackExecutor(main::post).addConverterFactory(GsonConverterFactory.create()).build();
        }

        // A failed call hands on null, which the callbacks show as an empty list.
        dictionaryClient.create(DefinitionApi.class)
                .fetchDefinition(inputText)
                .enqueue(new Callback<DictionaryList>() {
                    @Override
                    public void onResponse(Call<DictionaryList> call, Response<DictionaryList> response) {
                        // Retrofit gives a null body for a non-2xx status as well, so the callback
                        // also receives null when the server answers with an error.
                        callback.onDictionaryList(response.body());
                    }

                    @Override
                    public void onFailure(Call<DictionaryList> call, Throwable t) {
                        callback.onDictionaryList(null);
                    }
                });
    }

    /**
     * The words suggested for the typed text, best first; blocks, so it is called off the main
     * thread. A failed call throws IOException.
     */
    public static ArrayList<String> suggest(String text) throws IOException {
        if (suggestClient == null) {
            suggestClient = new Retrofit.Builder().baseUrl(DictionarySettings.suggestUrl()).addConverterFactory(GsonConverterFactory.create()).build();
        }
        Response<ArrayList<TextSuggestInfo>> response = suggestClient.create(AutoWordApi.class).suggest(text).execute();
        // A non-2xx answer becomes an exception carrying the status, e.g. "HTTP 500", so callers
        // see it the same way as a network failure.
        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
        ArrayList<String> words = new ArrayList<>();
        // A successful answer with no body gives an empty list rather than an error.
        if (response.body() != null) {
            // Keeps the server's order and only the word of each entry.
            for (TextSuggestInfo info : response.body()) words.add(info.getWord());
        }
        return words;
    }

    /** Stores the recent words, in the given order, where loadRecentWords reads them. */
    public static void saveRecentWords(Context context, List<String> words) {
        // The new array replaces the whole stored list, and apply writes it to disk in the
        // background.
        context.getSharedPreferences("RecentWord", Context.MODE_PRIVATE).edit().putString("RecentWords", new JSONArray(words).toString()).apply();
    }

    /**
     * Reads back the array written by saveRecentWords and returns an empty list when nothing has
     * been saved yet. If parsing fails, the exception is swallowed: the result is empty when the
     * array itself cannot be read, and otherwise holds the elements read before the failure.
     */
    public static ArrayList loadRecentWords(Context context) {
        String recentJson = context.getSharedPreferences("RecentWord", Context.MODE_PRIVATE).getString("RecentWords", null);
        ArrayList list = new ArrayList();
        if (recentJson != null) {
            try {
                JSONArray jsonArray = new JSONArray(recentJson);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String value = jsonArray.getString(i);
                    list.add(value);
                }
            } catch (JSONException e) {
            }
        }
        return list;
    }
}
