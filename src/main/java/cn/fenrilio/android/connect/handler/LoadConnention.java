/*
 * Reads a response stream, parses it as a JSON object, a JSON array or XML according to the IQ's
 * Response kind, and reports the outcome to an Android Handler. The report is a Message whose what
 * is 0, 1 or 2 and whose obj is the parser. setConnect must be called before handler, which asks
 * that Connect to load the IQ and receives the stream through a listener. Any exception while
 * parsing, or a failed connection, becomes code 2.
 */
package cn.fenrilio.android.connect.handler;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.fenrilio.android.connect.conn.Connect;
import cn.fenrilio.android.connect.listener.OnResponseListener;
import cn.fenrilio.android.connect.parser.Parser;
import cn.fenrilio.android.connect.parser.ParserJSON;
import cn.fenrilio.android.connect.parser.ParserXml;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class LoadConnention {

	private Connect connect;
	@SuppressWarnings("rawtypes")
	Handler handler;

	public LoadConnention(@SuppressWarnings("rawtypes") Handler handler) {
		this.handler = handler;
	}

	/**
	 * Joins all lines with their line breaks dropped, decoding with the platform default charset,
	 * and logs the whole text before returning it.
	 */
	private String InputStreamTOString(InputStream in) throws IOException {
		BufferedReader buffReader = new BufferedReader(new InputStreamReader(in));
		StringBuffer buf = new StringBuffer();
		while (true) {
			String str = buffReader.readLine();
			if (str == null)
				break;
			buf.append(str);
		}
		Log.i("JSON_CONTENT", buf.toString());
		return buf.toString();
	}

	@SuppressWarnings("unchecked")
	final void parserJSONArray(Parser parser, InputStream in)
			throws IOException, JSONException {
		// Sends code 0 when the parser reports true for the array and 1 when it reports false;
		// JSON syntax errors propagate to the caller's catch and become code 2.
		sendToTarget(((ParserJSON) parser).ergodicJSONArray(new JSONArray(
				InputStreamTOString(in))) ? 0 : 1, parser, handler);
	}

	@SuppressWarnings("unchecked")
	final void parserJSONObject(Parser parser, InputStream in)
			throws IOException, JSONException {
		sendToTarget(((ParserJSON) parser).parser(new JSONObject(
				InputStreamTOString(in))) ? 0 : 1, parser, handler);
	}

	@SuppressWarnings("unchecked")
	final void parserXML(Parser parser, InputStream in) throws IOException,
			ParserConfigurationException, SAXException {
		InputSource inputSource = new InputSource();
		inputSource.setEncoding("UTF-8");
		inputSource.setByteStream(in);
		XMLReader xmlReader = SAXParserFactory.newInstance().newSAXParser()
				.getXMLReader();
		try {
			// Turns off external entity loading where the reader supports it; a reader that
			// refuses keeps its defaults and parsing goes on.
			xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			// the reader does not support switching these features
		}
		xmlReader.setContentHandler((ParserXml) parser);
		xmlReader.parse(inputSource);
		in.close();
		// XML has no code 1 path: a parse that completes reports 0, and a thrown exception leads
		// to 2 upstream.
		sendToTarget(0, parser, handler);
	}

	@SuppressWarnings( { "unchecked" })
	final void sendToTarget(int code, Parser obj, Handler handler) {
		// The Handler processes the message on its own Looper's thread.
		Message msg = handler.obtainMessage();
		msg.what = code;
		msg.obj = obj;
		msg.sendToTarget();
	}

	public void handler(final IQ iq, final Parser parser) {
		connect.load(iq, new OnResponseListener() {
			@Override
			public void onResponse(InputStream in) {
				try {
					// A Response kind without a case sends no message at all.
					switch (iq.getResponse()) {
					case JSON_OBJECT:
						parserJSONObject(parser, in);
						break;
					case JSON_ARRAY:
						parserJSONArray(parser, in);
						break;
					case XML:
						parserXML(parser, in);
						break;
					}
				} catch (Exception e) {
					sendToTarget(2, parser, handler);
				}
			}

			@Override
			public void onFail() {
				sendToTarget(2, parser, handler);
			}
		});
	}

	public void setConnect(Connect connect) {
		this.connect = connect;
	}
}
