package com.mk.base.pay.view;

import app.ui.TrustInfo;

/**
 * A builder interface to set attributes on {com.mk.base.pay.view.PayBenefitItemModel}..
 */
public interface PayBenefitItemModelBuilder {
  /**
   * Sets the id of this model from the given numbers.
   */
  PayBenefitItemModelBuilder ids(Number... ids);

  /**
   * Sets the benefit shown by this item.
   */
  PayBenefitItemModelBuilder benefit(TrustInfo benefit);
}
