/*
 * Parses an XML byte stream with a namespace-aware SAX reader whose content handler is the
 * caller's ResultHandler. It sends the handler's result as the obj of an Android Message. load
 * stores the handler, the message target and the message code on the instance, then starts a
 * StreamLoadTask with an XmlStreamAdapter wrapping this parser as its consumer. parseStream reads
 * those fields, so a second load before a parse finishes replaces them.
 */
package com.fendevex.xmlparser;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Please don't use multithread for access the same doc
 */
public final class XmlStreamParser {

    private String url;

    private ParserMarker listener;

    ResultHandler handler;

    private Handler messageHandler;

    private int messageWhat;

    private Bundle extras;

    /**
     * Any parse failure is printed and leaves the result null, yet the message is still sent and
     * the stream closed.
     */
    final Object parseStream(InputStream is) {
        SAXParserFactory sf = SAXParserFactory.newInstance();
        sf.setNamespaceAware(true);
        Object result = null;
        try {
            XMLReader xr = sf.newSAXParser().getXMLReader();
            // keep external entities from being resolved; parsing goes on if unsupported
            try {
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
            }
            xr.setContentHandler(handler);
            InputSource source = new InputSource();
            source.setEncoding("utf-8");
            source.setByteStream(is);
            xr.parse(source);
            // The result is read only after a parse that throws nothing.
            result = handler.getResult();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // 解析完成
        if (listener != null) {
            ParserMarker listener = this.listener;
            int what = messageWhat;
            Bundle bundle = extras;
        } else if (messageHandler != null) {
            // obtainMessage sets messageWhat as the code, and sendToTarget queues the message on
            // the Handler's own thread.
            Message msg = messageHandler.obtainMessage(messageWhat);
            if (extras != null) {
                msg.setData(extras);
            }
            msg.obj = result;
            msg.sendToTarget();
        }
        // The stream is closed here and not in StreamLoadTask; a null stream from a failed open is
        // skipped.
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public final void load(String url, ResultHandler handler, Handler messageHandler, int what) {
        this.url = url;
        this.handler = handler;
        this.messageHandler = messageHandler;
        this.messageWhat = what;
        // Extras from any earlier call are dropped, so no data bundle is attached to the message.
        extras = null;
        XmlUtils utils = new XmlUtils();
        XmlStreamAdapter adapter = new XmlStreamAdapter(this);
        (new StreamLoadTask(utils, url, adapter)).execute();
    }
}
