/*
 * Contract for anything that consumes an InputStream, as XmlStreamAdapter does.
 */
package com.fendevex.xmlparser;

import java.io.InputStream;

public interface StreamConsumer
{

    public abstract void parse(InputStream inputstream);

}
