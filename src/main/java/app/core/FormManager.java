/*
 * Shares the loaded form and the privacy-options form across threads through atomic references,
 * and posts form work to the main thread.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The consent forms the consent server configures for the app: loadedForm, the consent form the
 * last update loaded, and currentForm, the privacy-options form ready to be shown. Both stay empty
 * while the server configures no form. Form work runs on the main thread.
 */
public final class FormManager {
    public final AtomicReference<LoadedForm> loadedForm = new AtomicReference<>();
    public final AtomicReference<LoadedForm> currentForm = new AtomicReference<>();
    /**
     * Posts rather than running inline, so tasks run later, in order, on the main looper.
     */
    public final Executor executor = MainThread.handler::post;
}
