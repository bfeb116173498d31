package a4

/** The Firebase component container a component factory reads its dependencies from. */
typealias c_2 = com.google.firebase.components.ComponentContainer
