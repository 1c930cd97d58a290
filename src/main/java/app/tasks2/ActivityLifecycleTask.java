/*
 * Runs an activity resume (kind 0) or pause (any other kind) for an AnalyticsManager, using
 * timestamp as the event time. A pause does not end tracking at once. It stores a DelayedPauseTask
 * in the pause holder's primary slot and posts it to the main handler with a 2000 ms delay. A
 * resume removes that stored task from the handler, so a pause followed by a resume within two
 * seconds never runs it. A resume also restarts the session tracker's clock, resets the stored
 * flag and isActive, and may pass the session state to the timer scheduler.
 */
package app.tasks2;

public final class ActivityLifecycleTask implements Runnable {
   public final int kind;
   public final long timestamp;
   public final AnalyticsManager owner;

   public ActivityLifecycleTask(AnalyticsManager manager, long timestamp, int kind) {
      this.kind = kind;
      this.timestamp = timestamp;
      this.owner = manager;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            var manager = this.owner;
            manager.checkInitialized();
            manager.ensureMainHandler();
            manager.getLogger().debugLog.logWithValue(this.timestamp, "Activity resumed, time");
            var ctx = (AppMeasurementContext) manager.context;
            // A config switch picks which signal decides whether the session clock restarts: the
            // in-memory isActive field or the persisted prefs flag. In both cases, foreground
            // tracking being enabled is enough on its own.
            boolean useActiveFlag = ctx.config.getBoolean(null, ConfigFlags.SESSION_RESET_USES_ACTIVE_FLAG);
            AppConfig config = ctx.config;
            var sessionTracker = manager.sessionTracker;
            if (useActiveFlag) {
               if (config.isForegroundTrackingEnabled() || manager.isActive) {
                  sessionTracker.timer.checkInitialized();
                  // The pending time counter is cancelled before start and last time are both set
                  // to the resume timestamp, so elapsed time counts from this resume.
                  sessionTracker.timeCounter.cancel();
                  sessionTracker.startTime = this.timestamp;
                  sessionTracker.lastTime = this.timestamp;
               }
            } else if (config.isForegroundTrackingEnabled() || manager.getPrefs().flag.get()) {
               sessionTracker.timer.checkInitialized();
               sessionTracker.timeCounter.cancel();
               sessionTracker.startTime = this.timestamp;
               sessionTracker.lastTime = this.timestamp;
            }
            var pauseHolder = manager.pauseTracker;
            var pauseTracker = (AnalyticsManager) pauseHolder.secondary;
            pauseTracker.checkInitialized();
            DelayedPauseTask pauseTask = (DelayedPauseTask) pauseHolder.primary;
            // primary stays null until a pause has stored a task in it.
            if (pauseTask != null) {
               var handler = pauseTracker.mainHandler;
               handler.removeCallbacks(pauseTask);
            }
            pauseTracker.getPrefs().flag.set(false);
            pauseTracker.checkInitialized();
            pauseTracker.isActive = false;
            if (((AppMeasurementContext) pauseTracker.context).config.getBoolean(null, ConfigFlags.RETRY_TRIGGER_URI_IN_FOREGROUND) && pauseTracker.getHelper().enabled) {
               pauseTracker.getLogger().debugLog.log("Retrying trigger URI registration in foreground");
               pauseTracker.getHelper().retry();
            }
            var scheduler = manager.sessionTimer;
            ((AnalyticsManager) scheduler.target).checkInitialized();
            var schedTarget = (AnalyticsManager) scheduler.target;
            var schedCtx = (AppMeasurementContext) schedTarget.context;
            // The scheduler gets the session state only when logging is enabled, and it uses
            // wall-clock time rather than the task's timestamp.
            if (schedCtx.isLoggingEnabled()) {
               scheduler.handleSessionState(false, System.currentTimeMillis());
            }
            return;
         }
         default: {
            var manager = this.owner;
            manager.checkInitialized();
            manager.ensureMainHandler();
            manager.getLogger().debugLog.logWithValue(this.timestamp, "Activity paused, time");
            var pauseTracker1 = manager.pauseTracker;
            var handler = (AnalyticsManager) pauseTracker1.secondary;
            long currentTime = System.currentTimeMillis();
            // The task receives the wall-clock time of this run and the original event timestamp.
            // Storing it in primary lets a later resume remove it before it fires.
            DelayedPauseTask pauseTask = new DelayedPauseTask(pauseTracker1, currentTime, this.timestamp);
            pauseTracker1.primary = pauseTask;
            var mainHandler = handler.mainHandler;
            mainHandler.postDelayed(pauseTask, 2000L);
            // With foreground tracking on, the time counter stops now instead of waiting for the
            // delayed pause.
            if (((AppMeasurementContext) manager.context).config.isForegroundTrackingEnabled()) {
               manager.sessionTracker.timeCounter.cancel();
            }
            return;
         }
      }
   }
}
