/*
 * Result of ErrorStateParser; only error is set by that parser, while message and detail stay
 * null.
 */
package com.fendevex.xmlparser;

public final class ErrorStateResult {

    public String message;
    public String detail;
    public Boolean error;
    final ErrorStateParser owner;

    public ErrorStateResult(ErrorStateParser parser) {
        owner = parser;
        message = null;
        detail = null;
        error = false;
    }

}
