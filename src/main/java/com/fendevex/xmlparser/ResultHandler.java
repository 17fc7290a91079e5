package com.fendevex.xmlparser;

import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler base; subclasses expose what they parsed through getResult.
 */
public abstract class ResultHandler extends DefaultHandler
{

    // The object built while parsing
    public abstract Object getResult();

}
