/*
 * Holds the state the lifecycle tasks share: the isActive flag, the session timer, the session
 * tracker, the pause holder and a lazily created handler on the main looper.
 */
package app.tasks2;

import android.os.Looper;

import app.articles.TaggedHolder;
import app.db.TimerScheduler;

public final class AnalyticsManager extends BaseManager {
   public boolean isActive = true;
   public final TimerScheduler sessionTimer = new TimerScheduler(15, this);
   public final SessionTracker sessionTracker = new SessionTracker(this);
   public final TaggedHolder pauseTracker = new TaggedHolder(this);
   public com.google.android.gms.internal.measurement.W_2 mainHandler;

   public AnalyticsManager(AppMeasurementContext appCtx) {
      super(appCtx);
   }

   @Override
   public final boolean isAnalyticsDisabled() {
      return false;
   }

   public final void ensureMainHandler() {
      this.checkInitialized();
      // The handler is created on the first call and reused after that, so later postDelayed and
      // removeCallbacks calls reach the same instance.
      if (this.mainHandler == null) {
         this.mainHandler = new com.google.android.gms.internal.measurement.W_2(Looper.getMainLooper(), 0);
      }
   }
}
