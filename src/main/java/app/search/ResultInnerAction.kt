package app.search

import com.calvazo.android.common_networking.remote.entities.ResultInner
import ui.model2.UserHandle

class ResultInnerAction(
    private val inner: ResultInner,
    private val onResult: (Any?) -> Unit,
    private val kind: Int
) : () -> Unit {
    // kind selects which field of the result is reported; missing values are ignored
    override fun invoke() {
        // Kind 0 reports handle and kind 1 reports id; any other value falls back to userHandle.
        // Both handle fields are wrapped as UserHandle, while the id is passed raw. A null field
        // means onResult is not called.
        when (kind) {
            0 -> inner.handle?.let { onResult(UserHandle(handle = it)) }

            1 -> inner.id?.let { onResult(it) }

            else -> inner.userHandle?.let { onResult(UserHandle(handle = it)) }
        }
    }
}
