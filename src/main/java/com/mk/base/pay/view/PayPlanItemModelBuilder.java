package com.mk.base.pay.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import billingmodels.PlanItem;

/**
 * A builder interface to set attributes on {com.mk.base.pay.view.PayPlanItemModel}..
 */
public interface PayPlanItemModelBuilder {
  /**
   * The key attribute for this model. The id may be used for View caching, so each model
   * in an adapter should have a unique id. If an id is not set the position will be used.
   */
  PayPlanItemModelBuilder idText(CharSequence idText);

  /**
   * Stores the function that receives a PlanItem and returns Unit.
   */
  PayPlanItemModelBuilder clickListener(Function1<? super PlanItem, Unit> listener);

  /**
   * Sets the PlanItem this row shows.
   */
  PayPlanItemModelBuilder sku(PlanItem sku);
}
