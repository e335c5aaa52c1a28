package C

import app.rallevo.ui2.selectionHandle

/** R8 lambda: recomposes a text field's selection handle with the same arguments. */
class g_2(
    private val isStart: Boolean,
    private val direction: H0.f_2,
    private val manager: Any,
    private val changed: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) {
        selectionHandle(isStart, direction, manager as X_2, composer as D.q_2, D.e_2.b0(changed or 1))
    }
}
