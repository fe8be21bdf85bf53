/*
 * Sends JSON requests with HttpURLConnection on the io scheduler and delivers answers on the
 * Android main thread. It unwraps the "data" element from each answer, and any failure reaches the
 * subscriber as an Observable error.
 */
package thermostat.app.core.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Posts JSON to the cloud or a device on Schedulers.io() and answers on the main thread. An
 * answer is {"code": 0, "data": ...}; any other code fails with the answer's message.
 */
public class HttpUtils {
    /**
     * A single shared Gson is used for request bodies here and for parsing answers elsewhere.
     */
    public static final Gson GSON = new Gson();

    public static Observable<JsonElement> post(final String address, final String path, final Object body) {
        // Address and path are joined with no separator, so the address must already end with one.
        // fromCallable defers the call, which means nothing is sent until someone subscribes, and
        // each subscription sends the request again.
        return Observable.fromCallable(() -> call(new URL(address + path), GSON.toJson(body)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static JsonElement call(URL url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Timeouts are in milliseconds: 5 seconds to connect and 10 seconds to read, after which
        // an IOException fails the Observable.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        // Enabling output and then writing the body makes HttpURLConnection send a POST.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // For an HTTP error status, getInputStream throws an IOException, so only answers with a
        // success status reach the JSON parsing.
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject answer = JsonParser.parseReader(in).getAsJsonObject();
            if (answer.get("code").getAsInt() != 0) {
                // A nonzero code fails with the server's message, and BasePresenter.request shows
                // that message in a toast.
                throw new IOException(answer.get("message").getAsString());
            }
            JsonElement data = answer.get("data");
            // A missing data field becomes JsonNull, so the Observable always emits a non-null
            // element. RxJava does not allow null items.
            return data == null ? JsonNull.INSTANCE : data;
        } finally {
            // The connection is released whether parsing succeeds or fails.
            connection.disconnect();
        }
    }
}
