package com.oblatix.dranevo.transform;

/**
 * Turns a request's result into the result handed to the caller.
 */
public interface Transform<Result> {

    Result transform(Result result);
}
