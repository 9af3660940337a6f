package app.support;

import app.http.HttpGet;
import app.http.QueryParam;
import app.net.ApiCall;

import com.valvivia.translateapp.domain.models.AutoWord;

import java.util.ArrayList;

/**
 * Suggestion lookup. The path fixes max=20 and the typed text goes in s.
 */
public interface AutoWordApi {
    @HttpGet("sug?max=20")
    ApiCall<ArrayList<AutoWord>> suggest(@QueryParam("s") String str);
}
