/*
 * Network helpers for the upload: a connectivity check, a process-wide cookie store and a form
 * POST that encodes the fields, sends them and reads back the body. Calling initialize before
 * postForm lets the cookies from one request go out with the next.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import client.RequestExecutor;
import filehost.FileHostServer;
import form.FormField;

public class NetworkUtil {
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Keeps the server's cookies between requests. */
    public static void initialize(Context context) {
        // An existing default handler is kept, so repeated calls do not drop the stored cookies.
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager());
        }
    }

    /** Posts the fields as a UTF-8 form and gives back the answer; an answer other than 200 throws. */
    public static String postForm(String url, ArrayList<FormField> fields) throws IOException {
        StringBuilder body = new StringBuilder();
        for (FormField field : fields) {
            // Puts & before every field but the first; for example a=1 and b="x y" give a=1&b=x+y.
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(field.name, "UTF-8")).append('=')
                    .append(URLEncoder.encode(field.value, "UTF-8"));
        }
        // The given url goes through FileHostServer.resolve before the connection opens.
        HttpURLConnection connection = (HttpURLConnection) new URL(FileHostServer.resolve(url)).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try {
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            return RequestExecutor.read(connection.getInputStream());
        } finally {
            // Runs on success and on every failure, including the throw for a non-200 answer.
            connection.disconnect();
        }
    }
}
