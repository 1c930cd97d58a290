/*
 * Runs one of three screen-related jobs chosen by kind, casting the untyped first, second and
 * third fields differently for each kind. Kind 0 updates the current screen name and pending
 * ScreenViewEvent on an AppMeasurementHolder's core. Kind 1 forwards the fields to
 * EventLogger.logEvent. Any other kind builds a screen_view event and tracks it through a
 * ScreenTracker.
 */
package app.tasks2;

import android.os.Bundle;

public final class ScreenViewTask implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final long time;
   public final Object owner;

   public ScreenViewTask(Object owner, Object first, Object second, Object third, long time, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.time = time;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            String screenClass = (String) this.second;
            var tracker = (AppMeasurementHolder) this.owner;
            String screenName = (String) this.first;
            // With no screen name, the class is recorded and the pending event cleared only when
            // no screen is set yet or the class is unchanged. For example, current "A" with class
            // "B" leaves both untouched.
            if (screenName == null) {
               var core = tracker.core;
               core.getScheduler().checkInitialized();
               String current = core.currentScreenName;
               if (current == null || current.equals(screenClass)) {
                  core.currentScreenName = screenClass;
                  core.currentScreenEvent = null;
               }
            } else {
               var event = new ScreenViewEvent((String) this.third, screenName, this.time);
               var core = tracker.core;
               core.getScheduler().checkInitialized();
               String current = core.currentScreenName;
               if (current != null && current.equals(screenClass)) {
               }
               // With a name, the class and a new event built from third, the name and time
               // replace the current state in every case.
               core.currentScreenName = screenClass;
               core.currentScreenEvent = event;
            }
            return;
         case 1:
            var dispatcher = (EventLogger) this.owner;
            dispatcher.logEvent(this.time, this.third, (String) this.first, (String) this.second);
            return;
         default:
            var params = (Bundle) this.first;
            // screen_name and screen_class are removed from the caller's bundle before the event
            // is built; a null bundle is passed on as it is.
            if (params != null) {
               params.remove("screen_name");
               params.remove("screen_class");
            }
            var tracker2 = (ScreenTracker) this.owner;
            var derivedParams = tracker2.getEventSender().buildEvent("screen_view", params, null, false);
            var screenEvent = (ScreenViewEvent) this.second;
            var prevScreenData = (ScreenViewEvent) this.third;
            long eventTime = this.time;
            tracker2.trackScreenView(screenEvent, prevScreenData, eventTime, true, derivedParams);
            return;
      }
   }
}
