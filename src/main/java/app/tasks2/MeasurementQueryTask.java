/*
 * Runs one of three measurement lookups picked by kind, casting owner and argument to the types
 * that kind needs. Kinds 0 and 1 take a holder whose core is made ready before its store or key
 * reader is queried. Kind 2 takes the core itself and returns an app instance id only when
 * analytics storage consent is granted. Any other kind returns null.
 */
package app.tasks2;

/**
 * Library copy: the Firebase measurement cases (kinds 0 to 2) that R8 merged into DatabaseQueryTask,
 * moved here so that DatabaseQueryTask keeps the app's Room cases. Not compiled.
 */
final class MeasurementQueryTask {
   public final int kind;
   public final Object owner;
   public final Object argument;

   MeasurementQueryTask(int kind, Object owner, Object argument) {
      this.kind = kind;
      this.owner = owner;
      this.argument = argument;
   }

   public final Object call() {
      switch (this.kind) {
         case 0: {
            var helper = (AppMeasurementHolder) this.owner;
            var core = helper.core;
            // The core must be ready, and requireInitialized must pass for its store, before
            // queryForKey uses the argument as the key.
            core.ensureReady();
            var store = core.store;
            AppMeasurementCore.requireInitialized(store);
            return store.queryForKey((String) this.argument);
         }
         case 1: {
            var helper = (AppMeasurementHolder) this.owner;
            var core = helper.core;
            core.ensureReady();
            var result = core.readForKey(((EventParams) this.argument).name);
            // The value read is returned inside a ResultWrapper, not bare.
            return new ResultWrapper(result);
         }
         case 2: {
            var params = (EventParams) this.argument;
            var scopeName = params.name;
            // The scope name must not be empty before the consent settings are looked up by it.
            ArgumentChecks.checkNotEmpty(scopeName);
            var core = (AppMeasurementCore) this.owner;
            ConsentSettings consentSettings = core.getConsentSettings(scopeName);
            ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
            boolean storageGranted = consentSettings.isGranted(consentType);
            String instanceId = null;
            // Both the scope's stored settings and the settings built from params.defaultConsent
            // at 100 must grant ANALYTICS_STORAGE. If either denies it, instanceId stays null and
            // a debug line is logged instead.
            if (storageGranted && ConsentSettings.fromPercent(100, params.defaultConsent).isGranted(consentType)) {
               var appInstance = core.getAppInfo(params);
               instanceId = appInstance.getAppInstanceId();
            } else {
               core.getLogger().debugLog.log("Analytics storage consent denied. Returning null app instance id");
            }
            return instanceId;
         }
      }
      // The other kinds are DatabaseQueryTask's.
      return null;
   }
}
