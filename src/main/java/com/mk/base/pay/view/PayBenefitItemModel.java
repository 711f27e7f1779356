/*
 * Adds listener hooks, mutation checks and value-based equality to BenefitItemModel, whose
 * attribute here is a TrustInfo benefit. A caller sets benefit and an id, and addTo hands the
 * model to a controller. The library then builds a Holder, inflates res.LayoutIds.payBenefitItem
 * and binds through the inherited bind. handlePreBind checks the model's state just before
 * binding, and handlePostBind checks it again after the bound listener runs.
 */
package com.mk.base.pay.view;

import android.content.Context;
import android.view.ViewParent;

import app.ui.TrustInfo;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for {@link BenefitItemModel}.
 */
public class PayBenefitItemModel extends BenefitItemModel implements GeneratedModel<BenefitItemModel.Holder>, PayBenefitItemModelBuilder {
  /**
   * Invoked from handlePostBind with this model, the holder and the position.
   */
  private OnModelBoundListener<PayBenefitItemModel, Holder> onModelBoundListener_epoxyGeneratedModelFieldOnly;
  /**
   * Invoked from unbind; only its presence, not its identity, affects equals.
   */
  private OnModelUnboundListener<PayBenefitItemModel, Holder> onModelUnboundListener_epoxyGeneratedModelFieldOnly;
  private OnModelVisibilityChangedListener<PayBenefitItemModel, Holder> onModelVisibilityChangedListener_epoxyGeneratedModelFieldOnly;
  private OnModelVisibilityStateChangedListener<PayBenefitItemModel, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModelFieldOnly;

  /**
   * onMutation comes before the write, so a change after addTo is reported before the field
   * changes. A null benefit is allowed, and equals and hashCode handle it.
   */
  @Override
  public PayBenefitItemModel benefit(TrustInfo benefit) {
    onMutation();
    this.benefit = benefit;
    return this;
  }

  @Override
  public void handlePostBind(Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModelFieldOnly != null) {
      onModelBoundListener_epoxyGeneratedModelFieldOnly.onModelBound(this, holder, position);
    }
    // Verifies that neither bind nor the bound listener altered the model since it was added.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * super.unbind runs first, then the unbound listener, if set, gets this model and the holder.
   */
  @Override
  public void unbind(Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModelFieldOnly != null) {
      onModelUnboundListener_epoxyGeneratedModelFieldOnly.onModelUnbound(this, object);
    }
  }

  /**
   * Compares super state, listener nullness and benefit through TrustInfo.equals. hashCode uses
   * the same fields, which keeps the two consistent.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {return true;}
    if (!(o instanceof PayBenefitItemModel)) {return false;}
    if (!super.equals(o)) {return false;}
    PayBenefitItemModel that = (PayBenefitItemModel) o;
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
    if ((benefit != null ? !benefit.equals(that.benefit) : that.benefit != null)) {
      return false;
    }
    return true;
  }

  /**
   * Adds the four listener flags and then the benefit's hash, or 0 for a null benefit.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModelFieldOnly != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModelFieldOnly != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModelFieldOnly != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModelFieldOnly != null ? 1 : 0);
    _result = 31 * _result + (benefit != null ? benefit.hashCode() : 0);
    return _result;
  }

  /**
   * No attribute is required, so addTo does no check beyond the debug validation.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Shows only benefit, followed by the base model's text.
   */
  @Override
  public String toString() {
    return "PayBenefitItemModel_{"
        + "benefit=" + benefit
        + "}" + super.toString();
  }

  public PayBenefitItemModel(Context context) {
    super(context);
  }

  /**
   * Returns a new Holder for each view; parent is not read.
   */
  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  /**
   * The layout the library inflates for this model's views.
   */
  @Override
  protected int getDefaultLayout() {
    return res.LayoutIds.payBenefitItem;
  }

  /**
   * Runs before bind and compares the model with its state when it was added.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PayBenefitItemModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The numbers go to the base class id(Number...), which combines them into one model id.
   */
  @Override
  public PayBenefitItemModel ids(Number... ids) {
    super.id(ids);
    return this;
  }
}
