/*
 * Result of ErrorFlagParser; error starts false, so a missing Error element reads as false.
 */
package com.fendevex.xmlparser;

public final class ErrorFlagResult {

    public String message;
    public Boolean error;
    final ErrorFlagParser owner;

    public ErrorFlagResult(ErrorFlagParser parser) {
        owner = parser;
        message = null;
        error = false;
    }

}
