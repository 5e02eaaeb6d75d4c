/*
 * Takes a view's shadow styling one setter per attribute: colours, stroke and shape codes as ints,
 * and the shape size as a width and a height.
 */
package app.ui.style

/**
 * What StyleAttributeReader writes the shadow attributes of a view into.
 */
interface ShadowStyleTarget {
    fun setFillColor(color: Int)
    fun setStrokeColor(color: Int)
    fun setStroke(stroke: Int)
    fun setShadowShape(shape: Int)
    fun setShape(shape: Int)
    fun setShapeSize(width: Float, height: Float)
}
