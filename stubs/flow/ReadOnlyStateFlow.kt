// kotlinx.coroutines.flow.ReadonlyStateFlow (what asStateFlow returns) under an invented name; flow and state are the wrapped flow.
package flow

import kotlinx.coroutines.flow.StateFlow

class ReadOnlyStateFlow<T>(@JvmField val flow: StateFlow<T>) : StateFlow<T> by flow {
    @JvmField
    val state: StateFlow<T> = flow
}
