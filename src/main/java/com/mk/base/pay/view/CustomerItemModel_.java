/*
 * Adds listener hooks, mutation checks and value-based equality to CustomerItemModel, whose only
 * attribute here is the customer info. Callers set info and an id through the builder methods, and
 * addTo hands the model to a controller. The library then creates a Holder, inflates
 * res.LayoutIds.customerItem and binds through the inherited bind. handlePreBind and
 * handlePostBind check that the model's state is unchanged since addTo, and that check relies on
 * equals and hashCode covering info.
 */
package com.mk.base.pay.view;

import android.content.Context;
import android.view.ViewParent;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.mk.base.data.firebase.models.Info;

/**
 * Epoxy model for {@link CustomerItemModel}.
 */
public class CustomerItemModel_ extends CustomerItemModel implements GeneratedModel<CustomerItemModel.Holder>, CustomerItemModelBuilder {
  /**
   * Called from handlePostBind; equals and hashCode count only whether it is null.
   */
  private OnModelBoundListener<CustomerItemModel_, CustomerItemModel.Holder> onModelBoundListener_epoxyGeneratedModelFieldOnly;
  private OnModelUnboundListener<CustomerItemModel_, CustomerItemModel.Holder> onModelUnboundListener_epoxyGeneratedModelFieldOnly;
  private OnModelVisibilityChangedListener<CustomerItemModel_, CustomerItemModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModelFieldOnly;
  private OnModelVisibilityStateChangedListener<CustomerItemModel_, CustomerItemModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModelFieldOnly;

  /**
   * super.unbind runs before the unbound listener, if one is set, gets this model and the holder.
   */
  @Override
  public void unbind(CustomerItemModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModelFieldOnly != null) {
      onModelUnboundListener_epoxyGeneratedModelFieldOnly.onModelUnbound(this, object);
    }
  }

  /**
   * The bound listener runs before the state check, so any change it makes to the model is caught
   * by that check.
   */
  @Override
  public void handlePostBind(CustomerItemModel.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModelFieldOnly != null) {
      onModelBoundListener_epoxyGeneratedModelFieldOnly.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {return true;}
    if (!(o instanceof CustomerItemModel_)) {return false;}
    if (!super.equals(o)) {return false;}
    CustomerItemModel_ that = (CustomerItemModel_) o;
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
    if ((info != null ? !info.equals(that.info) : that.info != null)) {
      return false;
    }
    return true;
  }

  /**
   * onMutation runs before the field is written. A null info is stored as given, and equals
   * compares it as a value.
   */
  @Override
  public CustomerItemModel_ info(Info info) {
    onMutation();
    this.info = info;
    return this;
  }

  /**
   * Built from the same fields as equals, so equal models hash alike; a null info adds 0.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModelFieldOnly != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModelFieldOnly != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModelFieldOnly != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModelFieldOnly != null ? 1 : 0);
    _result = 31 * _result + (info != null ? info.hashCode() : 0);
    return _result;
  }

  /**
   * No attribute is required here, so a model without info can be added.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Prints info but no listener, then the base model's text.
   */
  @Override
  public String toString() {
    return "CustomerItemModel_{"
        + "info=" + info
        + "}" + super.toString();
  }

  /**
   * The context goes to the superclass constructor, and this class keeps no reference to it.
   */
  public CustomerItemModel_(Context context) {
    super(context);
  }

  /**
   * Returns a new Holder for each view; parent is not read.
   */
  @Override
  protected CustomerItemModel.Holder createNewHolder(ViewParent parent) {
    return new CustomerItemModel.Holder();
  }

  /**
   * The layout id the library inflates for this model's views.
   */
  @Override
  protected int getDefaultLayout() {
    return res.LayoutIds.customerItem;
  }

  /**
   * Runs before bind and checks the model against its state when it was added.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, CustomerItemModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CustomerItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The numbers go to the base class id(Number...), which combines them into one id for the model.
   */
  @Override
  public CustomerItemModel_ ids(Number... ids) {
    super.id(ids);
    return this;
  }
}
