/*
 * Runs a session job chosen by kind. Kind 0 has a SessionSender send a session at time. Any other
 * kind restarts the context's session sender at time and then clears the ScreenTracker's pending
 * screen.
 */
package app.tasks2;

public final class SessionTask implements Runnable {
   public final int kind;
   public final long time;
   public final EventDispatcher target;

   public SessionTask(EventDispatcher target, long time, int kind) {
      this.kind = kind;
      this.time = time;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            ((SessionSender) this.target).sendSession(this.time);
            return;
         default:
            var sender = (ScreenTracker) this.target;
            var sessionSender = ((AppMeasurementContext) sender.context).sessionSender;
            AppMeasurementContext.release(sessionSender);
            sessionSender.startSession(this.time);
            // Clearing pendingScreen after the new session starts drops any screen queued before
            // it.
            sender.pendingScreen = null;
            return;
      }
   }
}
