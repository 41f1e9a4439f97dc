package constraints

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class ConstraintBuilder : ConstraintSet() {
    /** Starts from the layout's current constraints. */
    fun from(layout: ConstraintLayout) = clone(layout)
}
