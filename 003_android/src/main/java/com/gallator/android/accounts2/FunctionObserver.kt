/*
 * Adapts a Kotlin function to a LiveData Observer and defines equality by the wrapped function, so
 * two wrappers around the same function instance count as one observer.
 */
package com.gallator.android.accounts2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to [function].
 */
internal class FunctionObserver<T>(val function: (T) -> Unit): Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            // Any observer that also implements FunctionAdapter matches when its delegate is
            // equal, which keeps equals consistent with hashCode.
            this.getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
