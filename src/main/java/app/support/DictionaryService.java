package app.support;

import android.content.Context;

import androidx.datastore.preferences.protobuf.t_2;

import app.net.ClientBuilder;
import app.net.gson.GsonConverterFactory;

import com.adcolony.sdk.x3_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class DictionaryService {
    public static x3_2 dictionaryClient;
    public static x3_2 suggestClient;

    public static void lookup(String inputText, final DefinitionCallback callback) {
        // The client is built on the first lookup and reused by every later call.
        if (dictionaryClient == null) {
            dictionaryClient = new ClientBuilder().baseUrl("http://api.urbandictionary.com/").addConverterFactory(GsonConverterFactory.create()).build();
        }

        ((DefinitionApi) dictionaryClient.f(DefinitionApi.class))
                .fetchDefinition(inputText)
                .enqueue(new t_2(callback, 18));
    }

    /**
     * Returns the saved recent words in stored order. A missing key gives an empty list. Malformed
     * JSON is swallowed, so the caller gets the items read before the error, never an exception.
     */
    public static ArrayList loadRecentWords(Context context) {
        String recentJson = context.getSharedPreferences("RecentWord", 0).getString("RecentWords", null);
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
