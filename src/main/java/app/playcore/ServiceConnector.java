/*
 * Binds one service on demand and runs review requests against its binder on a dedicated handler
 * thread. connect runs a request at once while the service is bound, or else queues it and starts
 * binding. onServiceConnected then stores the binder and drains the queue on that thread. release
 * unbinds once no request is queued.
 */
package app.playcore;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a Play Store service and hands its binder to the requests, on a thread of its own. Requests
 * made before the service is bound wait for it; if it can't be bound they fail.
 */
public final class ServiceConnector {
    private final Context context;
    private final PlayCoreLogger logger;
    private final String tag;
    private final Intent intent;
    private final List<ReviewRequestTask> pending = new ArrayList<>();
    private Handler handler;
    private IBinder service;
    /**
     * True from a successful bindService until onServiceConnected, so later requests queue without
     * binding again.
     */
    private boolean binding;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            logger.info("ServiceConnectionImpl.onServiceConnected(%s)", name);
            // The binder is stored and the queue drained on the handler thread, not on the binder
            // callback's thread.
            getHandler().post(() -> {
                service = binder;
                binding = false;
                for (ReviewRequestTask task : pending) {
                    task.run(binder);
                }
                pending.clear();
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
            getHandler().post(() -> service = null);
        }
    };

    public ServiceConnector(Context context, PlayCoreLogger logger, String tag, Intent intent) {
        this.context = context;
        this.logger = logger;
        this.tag = tag;
        this.intent = intent;
    }

    public synchronized Handler getHandler() {
        if (handler == null) {
            // Priority 10 is the platform's background thread priority; the thread is started once
            // and reused.
            HandlerThread thread = new HandlerThread(tag, 10);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** Runs the request with the service's binder, binding the service first if needed. */
    void connect(ReviewRequestTask task) {
        if (service != null) {
            task.run(service);
            return;
        }
        pending.add(task);
        if (!binding) {
            logger.info("Initiate binding to the service.");
            binding = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            if (!binding) {
                logger.info("Failed to bind to the service.");
                // A failed bind fails every queued request, not just this one.
                for (ReviewRequestTask waiting : pending) {
                    waiting.fail(new IllegalStateException("Failed to bind to the service."));
                }
                pending.clear();
            }
        }
    }

    /** Unbinds once no request waits for the service. */
    void release() {
        // Does nothing while nothing is bound. After unbinding, service is null and binding is
        // false, so the next connect binds again.
        if (pending.isEmpty() && service != null) {
            context.unbindService(connection);
            service = null;
        }
    }
}
