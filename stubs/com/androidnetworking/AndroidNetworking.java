// Stand-in for Fast Android Networking: a GET off the main thread, answered on it.
package com.androidnetworking;

import android.os.*;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import org.json.*;

public class AndroidNetworking {

    private final String url;

    private AndroidNetworking(String url) {
        this.url = url;
    }

    public static AndroidNetworking get(String url) {
        return new AndroidNetworking(url);
    }

    public AndroidNetworking build() {
        return this;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // An HTTP error response has no message, as in the library.
                if (connection.getResponseCode() >= 400) throw new ANError(null);
                JSONObject response = new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
                mainThread.post(() -> listener.onResponse(response));
            } catch (ANError e) {
                mainThread.post(() -> listener.onError(e));
            } catch (IOException | JSONException e) {
                // Errors carry only a message here, while the library's ANError also holds an
                // error code and body.
                mainThread.post(() -> listener.onError(new ANError(e.toString())));
            }
        }).start();
    }
}
