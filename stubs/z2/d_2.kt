// kotlin.text's byte-to-hex table under a minified name: a[b] holds the two lower-case hex digits of byte b, the high digit in bits 8-15.
package z2

object d_2 {
    @OptIn(ExperimentalStdlibApi::class)
    @JvmField
    val a: IntArray = IntArray(256) { val digits = it.toByte().toHexString(); (digits[0].code shl 8) or digits[1].code }
}
