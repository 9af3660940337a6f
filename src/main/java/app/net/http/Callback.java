/*
 * Receives the outcome of a call: onFailure with the IOException raised, or onResponse with the
 * okhttp3 response.
 */
package app.net.http;

import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.Response;

public interface Callback {
    void onFailure(Call call, IOException exception);

    void onResponse(Call call, Response response) throws FileNotFoundException;
}
