// Stand-in for kotlinx.coroutines and lifecycle helpers that R8 moved into Glide's package as d_2.
package com.bumptech.glide

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

object d_2 {
    @JvmStatic
    fun h(): CompletableJob = SupervisorJob()

    @JvmStatic
    fun H0(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second

    @JvmStatic
    fun o0(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun R(throwable: Throwable): String = throwable.stackTraceToString()
}
