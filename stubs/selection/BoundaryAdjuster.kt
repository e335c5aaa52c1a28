// Stands for foundation's BoundaryFunction (the boundary range around a selectable's offset, packed as a long; package-private in foundation, so declared here).
package selection

fun interface BoundaryAdjuster {
    fun adjust(info: SelectableInfo, offset: Int): Long
}
