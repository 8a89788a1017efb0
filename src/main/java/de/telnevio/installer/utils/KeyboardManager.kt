/*
 * Reports whether the soft keyboard is open by watching layout passes of the activity's content
 * view. Each subscriber gets its own global layout listener, which is removed again when the
 * subscription is disposed. Because layout passes happen often, repeated equal states are dropped,
 * and nothing is emitted until the first layout pass after subscribing.
 */
package de.telnevio.installer.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

class KeyboardManager(private val activity: Activity) {

  fun status(): Observable<KeyboardStatus> =
      Observable.create(ObservableOnSubscribe<KeyboardStatus> { emitter ->
        val view = activity.findViewById<View>(android.R.id.content)
        val listener =
            ViewTreeObserver.OnGlobalLayoutListener {
              val rect = Rect()
              view.getWindowVisibleDisplayFrame(rect)
              // The keyboard counts as open when it hides more than 15% of the root view.
              when {
                // Example: a height of 2000 and a bottom of 1400 leave 600 hidden, which is more
                // than 300, so the status is OPEN.
                view.height - rect.bottom > view.height * 0.15 -> {
                  emitter.onNext(KeyboardStatus.OPEN)
                }
                else -> {
                  emitter.onNext(KeyboardStatus.CLOSED)
                }
              }
            }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        emitter.setCancellable {
          view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
      })
          .distinctUntilChanged()!!
}
