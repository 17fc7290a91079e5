/*
 * An empty interface: implementing it adds no methods, only a shared type.
 */
package com.fendevex.xmlparser;

public interface ParserMarker
{

}
