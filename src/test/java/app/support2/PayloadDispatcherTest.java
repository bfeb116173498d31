/*
 * PayloadDispatcher is built from a kind number, a kind and a target object, or a single target,
 * and acts as a different callback for each combination. Each test builds one with the target it
 * needs and calls only the method that combination serves. The targets include a fragment, a Y1_2
 * over a content URI, an event state bound to a worker thread, an array pool, an Aw, overlay
 * state, the application, a section manager, a call payload and a response holder. The static rows
 * field feeds FlagProvider, so the flag test assigns it before each get. Tests that start a worker
 * or change a config flag undo that in a finally block.
 */
package app.support2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.Aw;
import com.google.android.gms.internal.ads.Wz;
import com.google.android.gms.internal.ads.my;
import com.google.android.gms.internal.ads.qy;
import com.google.android.gms.internal.measurement.Y1_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.data.CallPayload;
import di.AppComponent;
import di.ApplicationHolder;
import fragments.PendingLaunch;
import fragments.SectionManager;
import overlay.OverlayState;
import settings.ConfigFlags;
import settings.ResultForwarder;
import wearable.internal.ClientConnection;
import settings.ServiceState;
import settings.WorkerThread;

@RunWith(RobolectricTestRunner.class)
public class PayloadDispatcherTest {

    /** Rows for the flag provider; null makes it answer a null cursor. */
    static Cursor rows;

    /**
     * Answers every query with the static rows, so a test changes what get reads by assigning rows
     * beforehand.
     */
    public static class FlagProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return rows; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    public static class ResultFragment extends Fragment {
        /**
         * Request and result codes are appended in delivery order, so the list shows which results
         * reached this fragment and in what order.
         */
        final List<Integer> results = new ArrayList<>();
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
            results.add(requestCode);
            results.add(resultCode);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void kind8GivesTheHostActivitysResultRegistry() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "photos").commitNow();
        // Kind 8 with a fragment returns the result registry of the fragment's host activity; null
        // is accepted as the argument to apply.
        assertSame(activity.getActivityResultRegistry(), new PayloadDispatcher(8, fragment).apply(null));
    }

    @Test
    public void getReadsFlagRowsAndFallsBackToAnEmptyMap() {
        Robolectric.setupContentProvider(FlagProvider.class, "test.flags");
        // The provider answers under the authority test.flags, so this URI's queries reach
        // FlagProvider.
        PayloadDispatcher loader = new PayloadDispatcher(0, new Y1_2(app.getContentResolver(), Uri.parse("content://test.flags/")));
        MatrixCursor cursor = new MatrixCursor(Y1_2.j);
        cursor.addRow(new Object[]{"a", "1"});
        cursor.addRow(new Object[]{"b", "2"});
        // Key a appears twice. The later value 3 replaces 1, so the expected map keeps the last
        // value for each key.
        cursor.addRow(new Object[]{"a", "3"});
        rows = cursor;
        Map<String, String> expected = new HashMap<>();
        expected.put("a", "3");
        expected.put("b", "2");
        assertEquals(expected, loader.get());

        // A null cursor yields an empty map.
        rows = null;
        assertEquals(Collections.emptyMap(), loader.get());
        MatrixCursor two = new MatrixCursor(Y1_2.j);
        two.addRow(new Object[]{"a", "1"});
        two.addRow(new Object[]{"b", "2"});
        // This wrapper stops after the first of two rows. get then returns an empty map rather
        // than the one row it read.
        rows = new android.database.CursorWrapper(two) {
            @Override public boolean moveToNext() { return getPosition() < 0 && super.moveToNext(); }
        };
        assertEquals(Collections.emptyMap(), loader.get());
        // Nothing is registered for this authority, and the result is still an empty map.
        PayloadDispatcher noProvider = new PayloadDispatcher(0, new Y1_2(app.getContentResolver(), Uri.parse("content://absent.flags/")));
        assertEquals(Collections.emptyMap(), noProvider.get());
    }

    @Test
    public void logEventStoresTheLastEventUriAndItsTime() throws Exception {
        // The event state runs on this worker, and logEvent succeeds only inside onThread. Called
        // from the test thread, it throws IllegalStateException.
        WorkerThread worker = new WorkerThread();
        worker.start();
        ServiceState state = new ServiceState(app, worker);
        PayloadDispatcher events = new PayloadDispatcher(state);
        assertFalse(events.hasLastTimestamp());
        assertFalse(events.isTimedOut());
        assertThrows(IllegalStateException.class, () -> events.logEvent("open", new Bundle()));

        Bundle params = new Bundle();
        params.putString("a", "1");
        onThread(worker, () -> events.logEvent("open", params));
        // The stored URI is the event name followed by its parameters as a query string.
        assertEquals("open?a=1", state.preferences.lastUri.get());
        // A null name leaves the stored URI unchanged; an empty name is stored as "auto".
        onThread(worker, () -> events.logEvent(null, new Bundle()));
        assertEquals("open?a=1", state.preferences.lastUri.get());
        onThread(worker, () -> events.logEvent("", params));
        assertEquals("auto?a=1", state.preferences.lastUri.get());
        assertTrue(events.hasLastTimestamp());

        // A 60000 ms timeout has not yet passed, while a negative one counts as passed at once.
        // The finally block sets the flag back to 0 and stops the worker even if an assertion
        // fails.
        try {
            ConfigFlags.LAST_URI_TIMEOUT.set(60_000L);
            assertFalse(events.isTimedOut());
            ConfigFlags.LAST_URI_TIMEOUT.set(-1L);
            assertTrue(events.isTimedOut());
        } finally {
            ConfigFlags.LAST_URI_TIMEOUT.set(0L);
            worker.quit();
        }
    }

    private static void onThread(WorkerThread worker, Runnable r) throws InterruptedException {
        // Posts the runnable to the worker's looper and waits up to five seconds for it, so a
        // stuck worker fails the test instead of hanging it.
        CountDownLatch done = new CountDownLatch(1);
        new Handler(worker.getLooper()).post(() -> { r.run(); done.countDown(); });
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void encodeCopiesTheStreamToTheFile() throws Exception {
        PayloadDispatcher encoder = new PayloadDispatcher(0, new LruArrayPool());
        // Only the last of 70000 bytes is nonzero, so the comparison fails unless the whole stream
        // is copied, not just a first chunk.
        byte[] data = new byte[70_000];
        data[69_999] = 7;
        File file = new File(app.getCacheDir(), "copy.bin");
        assertTrue(encoder.encode(new ByteArrayInputStream(data), file, null));
        assertTrue(java.util.Arrays.equals(data, Files.readAllBytes(file.toPath())));
        // The target's parent path is a file, so the copy cannot be written and encode returns
        // false.
        assertFalse(encoder.encode(new ByteArrayInputStream(data), new File(file, "no/dir"), null));
    }

    @Test
    public void onPostMessageStartsAndFinishesSessions() {
        qy sessions = new qy();
        PayloadDispatcher listener = new PayloadDispatcher(0, new Aw(sessions));
        // startSession opens a session under s1, and finishSession marks that session finished. A
        // startSession without data opens nothing.
        post(listener, "{\"method\":\"startSession\",\"data\":{\"adSessionId\":\"s1\"}}");
        my session = sessions.d.get("s1");
        assertFalse(session.finished);
        post(listener, "{\"method\":\"finishSession\",\"data\":{\"adSessionId\":\"s1\"}}");
        assertTrue(session.finished);
        assertTrue(sessions.d.isEmpty());
        post(listener, "{\"method\":\"startSession\"}");
        assertTrue(sessions.d.isEmpty());
    }

    private static void post(PayloadDispatcher listener, String json) {
        // The message and the reply are answered by method name. The message has no ports and
        // returns the JSON as its data, and the reply's getOrCreatePeer runs the callable it is
        // given.
        InvocationHandler message = (proxy, method, args) ->
                method.getName().equals("getPorts") ? new InvocationHandler[0] : method.getName().equals("getData") ? json : null;
        InvocationHandler reply = (proxy, method, args) ->
                method.getName().equals("getOrCreatePeer") ? ((java.util.concurrent.Callable<?>) args[0]).call() : null;
        // The view is null and the origin is fixed; only the JSON text changes between calls.
        listener.onPostMessage(null, message, Uri.parse("https://ads.example"), true, reply);
    }

    @Test
    public void handleOverlayEventDispatchesTheOverlayCodes() {
        OverlayState state = new OverlayState();
        List<String> events = new ArrayList<>();
        // Each event is recorded as its name followed by its parameter map, which gives the joined
        // strings asserted below.
        state.listener = (name, params) -> events.add(name + params);
        PayloadDispatcher overlay = new PayloadDispatcher(0, state);
        // Codes 8152, 8153, 8155 and 8161 log opened, clicked, close and failed-to-open, the last
        // with its code as error; 8154 logs nothing. The id "o1" from the first event stays as
        // overlayId, and the empty id of the second does not replace it.
        overlay.handleOverlayEvent(new Wz(8152, "o1"));
        overlay.handleOverlayEvent(new Wz(8153, ""));
        overlay.handleOverlayEvent(new Wz(8155, null));
        overlay.handleOverlayEvent(new Wz(8161, null));
        overlay.handleOverlayEvent(new Wz(8154, null));
        assertEquals("[onLMDOverlayOpened{}, onLMDOverlayClicked{}, onLMDOverlayClose{}, onLMDOverlayFailedToOpen{error=8161}]", events.toString());
        assertEquals("o1", state.overlayId);
        state.isOpen = true;
        // Code 8157 resets the state: it clears the overlay id and listener and sets the open flag
        // to false.
        overlay.handleOverlayEvent(new Wz(8157, null));
        assertNull(state.overlayId);
        assertNull(state.listener);
        assertFalse(state.isOpen);
    }

    @Test
    public void buildComponentWiresItsBindingsOnTheApplication() {
        // Built over a null application, buildComponent throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new PayloadDispatcher(0, null).buildComponent());
        AppComponent component = new PayloadDispatcher(0, app).buildComponent();
        assertSame(component, component.self);
        assertSame(app, component.applicationWrapper.get());
        // sharedProvider hands out one instance each time, and mainProvider lists it ahead of the
        // component binding and cached factory outputs, in that order.
        assertSame(component.sharedProvider.get(), component.sharedProvider.get());
        assertEquals(List.of(component.sharedProvider.get(), component.componentBinding.get(), component.cachedFactoryProvider.get()), component.mainProvider.get());
        // Kind 24 over the application wrapper yields an ApplicationHolder for the same
        // application.
        assertSame(app, ((ApplicationHolder) new PayloadDispatcher(24, component.applicationWrapper).get()).application);
    }

    @Test
    public void onActivityResultGoesToTheOldestPendingLaunch() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ResultFragment fragment = new ResultFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        SectionManager manager = new SectionManager();
        manager.store.add("f1", fragment);
        // Two launches are pending, and results are matched to them oldest first.
        manager.pendingLaunches.add(new PendingLaunch("f1", 7));
        manager.pendingLaunches.add(new PendingLaunch("gone", 8));
        PayloadDispatcher callback = new PayloadDispatcher(0, manager);
        // The first result goes to f1's fragment as request 7 with result -1. The second matches
        // "gone", which has no fragment, so it is dropped. The third finds no pending launch, so
        // the fragment sees only 7 and -1.
        callback.onActivityResult(new ActivityResult(-1, null));
        callback.onActivityResult(new ActivityResult(0, null));
        callback.onActivityResult(new ActivityResult(0, null));
        assertEquals(List.of(7, -1), fragment.results);
    }

    @Test
    public void acceptSendsThroughTheDispatcherAndThenForwardsTheResponse() throws Exception {
        CallPayload payload = new CallPayload();
        List<Object> sent = new ArrayList<>();
        ClientConnection client = new ClientConnection(null);
        // The dispatcher records its arguments, so the test can check that accept passes the
        // client, a forwarder over the completion source, and the payload, in that order.
        client.dispatcher = (c, forwarder, p) -> { sent.add(c); sent.add(forwarder.source); sent.add(p); };
        TaskCompletionSource source = new TaskCompletionSource();
        new PayloadDispatcher(0, payload).accept(client, source);
        assertEquals(List.of(client, source, payload), sent);

        AtomicReference<Object> response = new AtomicReference<>();
        PayloadDispatcher next = new PayloadDispatcher(0, response);
        // While the holder is empty, then returns a task failed with an ApiException carrying the
        // internal-error status. Once a response is set, then returns that response as the task
        // result.
        Task failed = next.then(null);
        assertEquals(Status.RESULT_INTERNAL_ERROR.getStatusCode(), ((ApiException) failed.getException()).getStatusCode());
        response.set(new com.google.android.gms.common.moduleinstall.ModuleInstallResponse(3));
        assertSame(response.get(), next.then(null).getResult());
    }

    @Test
    public void constructorsPickTheirTargets() {
        // Constructors that take only a kind choose a target by kind: a main-looper Handler for
        // 11, an ArrayDeque for 13, an ArrayList for 18, nothing for 26 and an Api30Impl for 0.
        assertEquals(Looper.getMainLooper(), ((Handler) new PayloadDispatcher(11).target).getLooper());
        assertTrue(new PayloadDispatcher(13).target instanceof java.util.ArrayDeque);
        assertTrue(new PayloadDispatcher(18).target instanceof ArrayList);
        assertNull(new PayloadDispatcher(26).target);
        assertTrue(new PayloadDispatcher(0).target instanceof compat.Api30Impl);
        options.OptionsBuilder builder = new options.OptionsBuilder();
        builder.values.put("k", 1);
        // The builder's values are copied into an unmodifiable map at construction. The later put
        // of 2 does not show in the target, and writing to the target throws.
        PayloadDispatcher frozen = new PayloadDispatcher(builder);
        builder.values.put("k", 2);
        assertEquals(Map.of("k", 1), frozen.target);
        assertThrows(UnsupportedOperationException.class, () -> ((Map) frozen.target).put("x", 0));
        // The no-argument constructor uses kind 23.
        assertEquals(23, new PayloadDispatcher().kind);
    }
}
