package P3

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor

/** firebase-components' ComponentRegistrarProcessor: turns a registrar into its components. */
interface g_2 : ComponentRegistrarProcessor {
    fun c(registrar: ComponentRegistrar): List<b_2>

    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> = c(registrar)
}
