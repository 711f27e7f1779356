package com.mk.base.pay.view;

/**
 * A builder interface to set attributes on {com.mk.base.pay.view.PayHeaderItemModel}..
 */
public interface PayHeaderItemModelBuilder {
  /**
   * The key attribute for this model. The id may be used for View caching, so each model
   * in an adapter should have a unique id. If an id is not set the position will be used.
   */
  PayHeaderItemModelBuilder title(CharSequence title);

  /**
   * Sets the title from an Integer resource id, which may be null.
   */
  PayHeaderItemModelBuilder titleRes(Integer titleRes);

  /**
   * Sets the subtitle from an Integer resource id, which may be null.
   */
  PayHeaderItemModelBuilder subtitleRes(Integer subtitleRes);
}
