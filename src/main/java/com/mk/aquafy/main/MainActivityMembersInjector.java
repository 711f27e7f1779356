/*
 * Assigns the given ActivityRouter directly to the activity's healthServices field.
 */
package com.mk.aquafy.main;

import routing.ActivityRouter;

public final class MainActivityMembersInjector {
  public static void injectRouter(MainActivity instance, ActivityRouter router) {
    instance.healthServices = router;
  }
}
