// Stand-in for Fast Android Networking (not served): a GET off the main thread, answered on it.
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
            try (InputStream body = new URL(url).openStream()) {
                JSONObject response = new JSONObject(new String(body.readAllBytes(), StandardCharsets.UTF_8));
                mainThread.post(() -> listener.onResponse(response));
            } catch (IOException | JSONException e) {
                mainThread.post(() -> listener.onError(new ANError(e.toString())));
            }
        }).start();
    }
}
