package P3

/** A Firebase component, as the crop helper's component processing names it. */
typealias b_2 = com.google.firebase.components.Component<*>
