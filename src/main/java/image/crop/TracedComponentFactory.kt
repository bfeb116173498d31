/*
 * Wraps a Firebase component's own factory, so each creation shows up as a trace section under the
 * given name. The finally block ends the section even when the factory throws, which keeps begin
 * and end paired on the thread.
 */
package image.crop

import android.os.Trace
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

/** A named component's factory, run inside a trace section with the component's name. */
class TracedComponentFactory(private val component: Component<*>, private val name: String) : ComponentFactory<Any?> {
    override fun create(container: ComponentContainer): Any? {
        Trace.beginSection(name)
        try {
            return component.factory.create(container)
        } finally {
            Trace.endSection()
        }
    }
}
