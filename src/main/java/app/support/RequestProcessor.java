/*
 * Abstract contract that processes a Request, with a Kotlin continuation passed in.
 */
package app.support;

import requests.Request;
import kotlin.coroutines.Continuation;

public abstract class RequestProcessor {
    public abstract Object process(Request request, Continuation continuation);
}
