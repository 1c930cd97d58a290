/*
 * Lets a MediatorLiveData follow two sources through one two-argument callback; each source's
 * observer action holds the other source, flagged 0 or 1.
 */
package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.diary.PairArgAction
import app.viewmodel.ObserverAdapter

internal inline fun <T, R, Q> MediatorLiveData<T>.observeLiveDataPair(firstSource : LiveData<R>, secondSource : LiveData<Q>, noinline onChanged : (R?, Q?) -> Any?) {
  PairArgAction(this, onChanged, secondSource, 0).let{
    this.addSource(firstSource, ObserverAdapter(13, it))
  }
  PairArgAction(this, onChanged, firstSource, 1).let {
    this.addSource(secondSource, ObserverAdapter(13, it))
  }

}
