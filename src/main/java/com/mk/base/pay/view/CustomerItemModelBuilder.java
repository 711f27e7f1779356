package com.mk.base.pay.view;

import com.mk.base.data.firebase.models.Info;

/**
 * A builder interface to set attributes on {com.mk.base.pay.view.CustomerItemModel}..
 */
public interface CustomerItemModelBuilder {
  /**
   * Sets the id of this model from the given numbers.
   */
  CustomerItemModelBuilder ids(Number... ids);

  /**
   * Sets the customer info shown by this item.
   */
  CustomerItemModelBuilder info(Info info);
}
