package com.fendevex.xmlparser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches one page of the group-buy list on the calling thread and reads it with
 * TuangouProductParser. Any failure gives an empty list.
 */
public final class TuangouListParser {

    public static List parse(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) (new URL(url)).openConnection();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                XmlStreamParser streamParser = new XmlStreamParser();
                streamParser.handler = new TuangouProductParser();
                ProductResult result = (ProductResult) streamParser.parseStream(is);
                if (result != null) {
                    return result.items;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList();
    }
}
