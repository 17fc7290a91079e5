/*
 * Result of BooleanErrorParser; error starts false, so a document without Error reports false.
 */
package com.fendevex.xmlparser;

public final class ErrorFlagHolder {

    public String message;
    public Boolean error;
    final BooleanErrorParser owner;

    public ErrorFlagHolder(BooleanErrorParser e) {
        owner = e;
        message = null;
        error = false;
    }

}
