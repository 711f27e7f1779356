/*
 * Adds listener hooks, mutation checks and value-based equality to SkuItemModel for a plan row. A
 * caller sets the PlanItem through sku, a click callback through clickListener and an id through
 * idText. The library then builds a SkuItemHolder, inflates res.LayoutIds.payPlanItem and binds
 * through the inherited bind. equals and hashCode include both sku and the click callback, so
 * replacing the callback with one that is not equal marks the model as changed.
 */
package com.mk.base.pay.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.ViewParent;

import billingmodels.PlanItem;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for {@link SkuItemModel}.
 */
public class PayPlanItemModel extends SkuItemModel implements GeneratedModel<SkuItemModel.SkuItemHolder>, PayPlanItemModelBuilder {
  /**
   * Called from handlePostBind; only its nullness affects equality.
   */
  private OnModelBoundListener<PayPlanItemModel, SkuItemModel.SkuItemHolder> onModelBoundListener_epoxyGeneratedModelFieldOnly;
  private OnModelUnboundListener<PayPlanItemModel, SkuItemModel.SkuItemHolder> onModelUnboundListener_epoxyGeneratedModelFieldOnly;
  private OnModelVisibilityChangedListener<PayPlanItemModel, SkuItemModel.SkuItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModelFieldOnly;
  private OnModelVisibilityStateChangedListener<PayPlanItemModel, SkuItemModel.SkuItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModelFieldOnly;

  @Override
  public void handlePostBind(SkuItemModel.SkuItemHolder holder, int position) {
    // The bound listener runs before the state check, so a change it makes is caught there.
    if (onModelBoundListener_epoxyGeneratedModelFieldOnly != null) {
      onModelBoundListener_epoxyGeneratedModelFieldOnly.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {return true;}
    if (!(o instanceof PayPlanItemModel)) {return false;}
    if (!super.equals(o)) {return false;}
    PayPlanItemModel that = (PayPlanItemModel) o;
    if ((onModelBoundListener_epoxyGeneratedModelFieldOnly == null) != (that.onModelBoundListener_epoxyGeneratedModelFieldOnly == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModelFieldOnly == null) != (that.onModelUnboundListener_epoxyGeneratedModelFieldOnly == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModelFieldOnly == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModelFieldOnly == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModelFieldOnly == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModelFieldOnly == null)) {
      return false;
    }
    if ((sku != null ? !sku.equals(that.sku) : that.sku != null)) {
      return false;
    }
    // The click callback is compared with its own equals, unlike the four listener fields above,
    // which count only by whether they are null.
    if ((listener != null ? !listener.equals(that.listener) : that.listener != null)) {
      return false;
    }
    return true;
  }

  /**
   * onMutation runs before the callback is stored; the callback receives a PlanItem and returns
   * Unit.
   */
  @Override
  public PayPlanItemModel clickListener(Function1<? super PlanItem, Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * Runs the mutation check and then stores the plan; null is accepted.
   */
  @Override
  public PayPlanItemModel sku(PlanItem sku) {
    onMutation();
    this.sku = sku;
    return this;
  }

  /**
   * Covers sku and the click callback as equals does, with each null adding 0.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModelFieldOnly != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModelFieldOnly != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModelFieldOnly != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModelFieldOnly != null ? 1 : 0);
    _result = 31 * _result + (sku != null ? sku.hashCode() : 0);
    _result = 31 * _result + (listener != null ? listener.hashCode() : 0);
    return _result;
  }

  /**
   * No attribute is required before the model is added.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Prints sku but not the click callback.
   */
  @Override
  public String toString() {
    return "PayPlanItemModel_{"
        + "sku=" + sku
        + "}" + super.toString();
  }

  public PayPlanItemModel(Context context) {
    super(context);
  }

  /**
   * Returns a new SkuItemHolder for each view; parent is not read.
   */
  @Override
  protected SkuItemHolder createNewHolder(ViewParent parent) {
    return new SkuItemHolder();
  }

  @Override
  public void unbind(SkuItemModel.SkuItemHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModelFieldOnly != null) {
      onModelUnboundListener_epoxyGeneratedModelFieldOnly.onModelUnbound(this, object);
    }
  }

  /**
   * The layout the library inflates for plan rows.
   */
  @Override
  protected int getDefaultLayout() {
    return res.LayoutIds.payPlanItem;
  }

  /**
   * Runs before bind and compares the model with its state when it was added.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, SkuItemModel.SkuItemHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PayPlanItemModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The text goes to id(CharSequence), as title does in PayHeaderItemModel. Nothing here stores it in a field.
   */
  @Override
  public PayPlanItemModel idText(CharSequence idText) {
    super.id(idText);
    return this;
  }
}
