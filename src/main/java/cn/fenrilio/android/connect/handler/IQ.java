/*
 * Collects the pieces of one request: a base service address, an entry path, query pairs, text
 * form pairs and file pairs, plus the Request and Response kinds that pick the transport and the
 * parser. Callers fill it through the add and set methods, and the loader then reads it back.
 * installURL joins base, path and query string, and installPostAttribute builds the form body.
 */
package cn.fenrilio.android.connect.handler;

import cn.fenrilio.android.connect.attribute.Request;
import cn.fenrilio.android.connect.attribute.Response;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class IQ {
	private Request request;
	private Response response;
	private String inlet;
	private String webService;
	private Map getAttribute = new HashMap();
	private Map postTextAttribute = new HashMap();
	private Map postFileAttribute = new HashMap();

	/**
	 * Returns "" when there are no pairs, so the URL gets no "?"; otherwise it builds
	 * "?k1=v1&k2=v2" in the map's unspecified iteration order.
	 */
	private String installGetAttribute() {
		if (getAttribute.size() == 0)
			return "";
		Iterator it = getAttribute.entrySet().iterator();
		String xString = "?";
		while (it.hasNext()) {
			Map.Entry sEntry = (Map.Entry) it.next();
			xString += sEntry.getKey() + "=" + sEntry.getValue()
					+ (it.hasNext() ? "&" : "");
		}
		return xString;
	}

	public void addGetAttribute(Object key, Object value) {
		getAttribute.put(key, value);
	}

	public void addPostFileAttribute(Object key, Object value) {
		postFileAttribute.put(key, value);
	}

	public void addPostTextAttribute(Object key, Object value) {
		postTextAttribute.put(key, value);
	}

	public Map getPostFileAttribute() {
		return postFileAttribute;
	}

	public Map getPostTextAttribute() {
		return postTextAttribute;
	}

	public Request getRequest() {
		return request;
	}

	public Response getResponse() {
		return response;
	}

	/**
	 * Joins pairs as key=value&... like the query string but with no leading "?"; no pairs gives
	 * "".
	 */
	public String installPostAttribute() {
		String xString = "";
		Iterator it = postTextAttribute.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry sEntry = (Map.Entry) it.next();
			xString += sEntry.getKey() + "=" + sEntry.getValue()
					+ (it.hasNext() ? "&" : "");
		}
		return xString;
	}

	public String installURL() {
		return webService + "/" + inlet + installGetAttribute();
	}

	public void setInlet(String inlet) {
		this.inlet = inlet;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	public void setResponse(Response response) {
		this.response = response;
	}

	public void setWebService(String webService) {
		this.webService = webService;
	}
}
