/*
 * Retrofit GET on sug for word suggestions, sending the text as query s with max=20 fixed.
 */
package app.support;

import com.valvivia.translateapp.data.model.TextSuggestInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.ArrayList;

public interface AutoWordApi {
    @GET("sug?max=20")
    Call<ArrayList<TextSuggestInfo>> suggest(@Query("s") String str);
}
