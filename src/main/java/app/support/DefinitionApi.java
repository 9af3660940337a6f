/*
 * Retrofit GET on v0/define that sends the word as query term and parses a DictionaryList.
 */
package app.support;

import com.valvivia.translateapp.domain.models.DictionaryList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DefinitionApi {
    @GET("v0/define?")
    Call<DictionaryList> fetchDefinition(@Query("term") String str);
}
