package com.fendevex.xmlparser;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.client.ClientProtocolException;

final class StreamLoadTask extends AsyncTask {

    final XmlUtils utils;

    private String url;

    private StreamConsumer callback;

    public StreamLoadTask(XmlUtils utils, String url, StreamConsumer callback) {
        super();
        this.utils = utils;
        this.url = url;
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground(Object... arg0) {
        InputStream is = null;
        if (url.startsWith("http://")) {
            try {
                HttpURLConnection conn = (HttpURLConnection) (new URL(url)).openConnection();
                // Any status other than 200 releases the connection and leaves the stream null.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    is = conn.getInputStream();
                } else {
                    conn.disconnect();
                }
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            File file = new File(url);
            try {
                is = new BufferedInputStream(new FileInputStream(file));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // The consumer must accept a null stream, because it is called whether or not opening
        // succeeded.
        if (callback != null) {
            callback.parse(is);
        }
        return null;
    }
}
