/*
 * The chainable setters trust and ids return this; the overrides below supply the payBenefitItem
 * layout and a new TrustItemHolder for each holder created.
 */
package com.mk.base.pay.view;

import android.content.Context;
import android.view.ViewParent;

import app.ui.TrustInfo;

/**
 * Epoxy model for {@link TrustItemModel}.
 */
public class TrustItemModel_ extends TrustItemModel {
  public TrustItemModel_(Context context) {
    super(context);
  }

  public TrustItemModel_ trust(TrustInfo trust) {
    // onMutation runs first so Epoxy can flag a change made after the model was added.
    onMutation();
    setTrust(trust);
    return this;
  }

  public TrustItemModel_ ids(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return res.LayoutIds.payBenefitItem;
  }

  @Override
  protected TrustItemHolder createNewHolder(ViewParent parent) {
    return new TrustItemHolder();
  }
}
