package app.model

data class PlanningRoofArea(val area: Float?) {
    // Width and height are never set, only the area.
    override fun toString(): String = "PlanningRoofArea(width=null, height=null, area=$area)"
}
