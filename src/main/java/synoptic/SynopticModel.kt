package synoptic

/** The line shown at the top of its menu: synoptic code and name. */
data class SynopticModel(val synoptic: String, val name: String)
