/*
 * Cast target for the component, used to fill HistoryFragment's fields.
 */
package com.mk.aquafy.history;

public interface HistoryFragmentInjector {
  void inject(HistoryFragment fragment);
}
