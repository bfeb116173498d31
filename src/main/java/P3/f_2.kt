package P3

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

/** firebase-components' ComponentFactory: creates a component's instance. */
interface f_2 : ComponentFactory<Any> {
    fun e(container: a4.c_2): Any

    override fun create(container: ComponentContainer): Any = e(container)
}
