/*
 * Checks the static ContextRegistry holder and BackgroundExecutor. The registry test installs an
 * instance by hand, with a component runtime whose only component is the application as a Context.
 * The @After method clears that static so later tests never see it. The executor test starts one
 * task that returns and one that throws, then polls until both are complete.
 */
package app.support2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ContextRegistryTest {

    @After
    public void clear() {
        ContextRegistry.instance = null;
    }

    @Test
    public void theCurrentContextGivesItsComponents() {
        // No instance has been installed yet, so getInstance throws IllegalStateException.
        assertThrows(IllegalStateException.class, ContextRegistry::getInstance);
        Context app = RuntimeEnvironment.getApplication();
        ContextRegistry context = new ContextRegistry();
        context.componentRegistry = ComponentRuntime.builder(TaskExecutors.MAIN_THREAD)
                .addComponent(Component.of(app, Context.class)).build();
        ContextRegistry.instance = context;
        assertSame(context, ContextRegistry.getInstance());
        assertSame(app, ContextRegistry.getInstance().getApplicationContext());

        // Once another instance replaces it, the old registry's getApplicationContext throws, even
        // though its component runtime is still set.
        ContextRegistry.instance = new ContextRegistry();
        assertThrows(IllegalStateException.class, context::getApplicationContext);
    }

    @Test
    public void runAsyncCompletesWithTheCallablesValueOrError() throws Exception {
        Task<String> value = BackgroundExecutor.runAsync(() -> "done");
        Task<String> error = BackgroundExecutor.runAsync(() -> { throw new IOException("bad"); });
        // The tasks run on another thread, so the loop polls up to 500 times at 10 ms (about five
        // seconds) and stops early once both are complete.
        for (int i = 0; i < 500 && !(value.isComplete() && error.isComplete()); i++) {
            Thread.sleep(10);
        }
        assertEquals("done", value.getResult());
        // A checked exception thrown by the callable becomes the task's exception, with its
        // message kept.
        assertEquals("bad", error.getException().getMessage());
        assertSame(BackgroundExecutor.getInstance(), BackgroundExecutor.getInstance());
        // getInstance returns one shared executor whose handler runs on a thread named
        // "MLHandler".
        assertTrue(BackgroundExecutor.getInstance().handler.getLooper().getThread().getName().equals("MLHandler"));
    }
}
