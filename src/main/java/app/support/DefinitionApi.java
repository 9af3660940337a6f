package app.support;

import app.http.HttpGet;
import app.http.QueryParam;
import app.net.ApiCall;

import com.valvivia.translateapp.domain.models.DictionaryList;

/**
 * Definition lookup. The word is sent as the query parameter "term".
 */
public interface DefinitionApi {
    @HttpGet("v0/define?")
    ApiCall<DictionaryList> fetchDefinition(@QueryParam("term") String str);
}
