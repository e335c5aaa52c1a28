// Stands for the lazy line lookup of foundation's selection adjustment: the line of the handle's offset.
package selection

class LineSupplier(private val info: SelectableInfo, private val offset: Int) : () -> Int {
    override fun invoke(): Int = info.textLayout.lineForOffset(offset)
}
