/*
 * An empty final class: it declares no fields or methods, so there is nothing to call on it.
 */
package com.fendevex.xmlparser;

public final class XmlUtils {

}
