package com.mk.base.pay.view;

import android.content.Context;
import android.view.ViewParent;

import com.airbnb.epoxy.h0_2;
import com.airbnb.epoxy.j0_2;
import com.airbnb.epoxy.k0_2;
import com.airbnb.epoxy.l0_2;
import com.airbnb.epoxy.n_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.v_2;
import com.mk.base.data.firebase.models.Info;

/**
 * Epoxy model for {@link CustomerItemModel}.
 */
public class CustomerItemModel2 extends CustomerItemModel implements v_2<CustomerItemModel.Holder>, CustomerItemModelBuilder {
  /**
   * Only whether each listener is null counts in equals and hashCode.
   */
  private h0_2<CustomerItemModel2, CustomerItemModel.Holder> onModelBoundListener_epoxyGeneratedModelFieldOnly;
  private j0_2<CustomerItemModel2, CustomerItemModel.Holder> onModelUnboundListener_epoxyGeneratedModelFieldOnly;
  private l0_2<CustomerItemModel2, CustomerItemModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModelFieldOnly;
  private k0_2<CustomerItemModel2, CustomerItemModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModelFieldOnly;

  /**
   * super.K runs before the unbound listener, if one is set, gets this model and the holder.
   */
  @Override
  public void K(CustomerItemModel.Holder object) {
    super.K(object);
    if (onModelUnboundListener_epoxyGeneratedModelFieldOnly != null) {
      onModelUnboundListener_epoxyGeneratedModelFieldOnly.a(this, object);
    }
  }

  @Override
  public void c(CustomerItemModel.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModelFieldOnly != null) {
      onModelBoundListener_epoxyGeneratedModelFieldOnly.a(this, holder, position);
    }
    L("The model was changed during the bind call.", position);
  }

  /**
   * Compares super state, listener nullness and info through Info.equals. hashCode folds in the
   * same fields, so equal models hash equally.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {return true;}
    if (!(o instanceof CustomerItemModel2)) {return false;}
    if (!super.equals(o)) {return false;}
    CustomerItemModel2 that = (CustomerItemModel2) o;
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
   * A null info is stored, and equals and hashCode both accept it.
   */
  @Override
  public CustomerItemModel2 info(Info info) {
    F();
    this.info = info;
    return this;
  }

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

  @Override
  public void m(n_2 controller) {
    super.m(controller);
    n(controller);
  }

  /**
   * The output starts with CustomerItemModel_ and lists only info. Listeners are left out.
   */
  @Override
  public String toString() {
    return "CustomerItemModel_{"
        + "info=" + info
        + "}" + super.toString();
  }

  public CustomerItemModel2(Context context) {
    super(context);
  }

  /**
   * Each call returns a new holder, so no holder is shared between views.
   */
  @Override
  protected CustomerItemModel.Holder P(ViewParent parent) {
    return new CustomerItemModel.Holder();
  }

  @Override
  protected int s() {
    return res.LayoutIds.customerItem;
  }

  @Override
  public void h(u_2 holder, CustomerItemModel.Holder object, int position) {
    L("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CustomerItemModel2 z(long id) {
    super.z(id);
    return this;
  }

  /**
   * The override narrows the return type so calls stay chainable on this class.
   */
  @Override
  public CustomerItemModel2 ids(Number... ids) {
    super.B(ids);
    return this;
  }
}
