/*
 * Run after the startup delay, it reports the init result at once when disabled; otherwise it
 * flags initFailed for later.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class InitCheckTask extends SafeTask {
   private AdQualityManager manager;

   InitCheckTask(AdQualityManager manager) {
      this.manager = manager;
   }

   @Override
   public void execute() {
      if(!this.manager.isEnabled()) {
         this.manager.notifyInitResult();
      } else {
         // A later notifyInitResult then reports a connector load timeout if the task registry is
         // not yet idle.
         this.manager.initFailed = true;
      }

   }
}
