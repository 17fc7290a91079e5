/*
 * Adapts an XmlStreamParser to StreamConsumer by forwarding each stream to its parseStream method.
 */
package com.fendevex.xmlparser;

import java.io.InputStream;

final class XmlStreamAdapter implements StreamConsumer {
    
    final XmlStreamParser parser;

    XmlStreamAdapter(XmlStreamParser p) {
        parser = p;
    }

    @Override
    public void parse(InputStream in) {
        parser.parseStream(in);
    }

}
