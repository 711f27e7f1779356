package com.mk.base.pay.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.ViewParent;

import billing.PlanItem;

import com.airbnb.epoxy.h0_2;
import com.airbnb.epoxy.j0_2;
import com.airbnb.epoxy.k0_2;
import com.airbnb.epoxy.l0_2;
import com.airbnb.epoxy.n_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.v_2;

/**
 * Epoxy model for {@link SkuItemModel}.
 */
public class PayPlanItemModel extends SkuItemModel implements v_2<SkuItemModel.SkuItemHolder>, PayPlanItemModelBuilder {
  /**
   * Only whether each of these listeners is null counts in equals and hashCode.
   */
  private h0_2<PayPlanItemModel, SkuItemModel.SkuItemHolder> onModelBoundListener_epoxyGeneratedModelFieldOnly;
  private j0_2<PayPlanItemModel, SkuItemModel.SkuItemHolder> onModelUnboundListener_epoxyGeneratedModelFieldOnly;
  private l0_2<PayPlanItemModel, SkuItemModel.SkuItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModelFieldOnly;
  private k0_2<PayPlanItemModel, SkuItemModel.SkuItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModelFieldOnly;

  @Override
  public void c(SkuItemModel.SkuItemHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModelFieldOnly != null) {
      onModelBoundListener_epoxyGeneratedModelFieldOnly.a(this, holder, position);
    }
    L("The model was changed during the bind call.", position);
  }

  /**
   * sku and listener are compared with equals, unlike the four model listeners. A function object
   * that keeps Object.equals equals only itself, so a new listener instance makes otherwise
   * identical models differ.
   */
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
    if ((listener != null ? !listener.equals(that.listener) : that.listener != null)) {
      return false;
    }
    return true;
  }

  /**
   * A null listener is stored, and equals and hashCode both accept it.
   */
  @Override
  public PayPlanItemModel clickListener(Function1<? super PlanItem, Unit> listener) {
    F();
    this.listener = listener;
    return this;
  }

  @Override
  public PayPlanItemModel sku(PlanItem sku) {
    F();
    this.sku = sku;
    return this;
  }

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

  @Override
  public void m(n_2 controller) {
    super.m(controller);
    n(controller);
  }

  /**
   * Only sku is printed. The click listener is left out.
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
   * Each call returns a new SkuItemHolder, so no holder is shared between views.
   */
  @Override
  protected SkuItemHolder P(ViewParent parent) {
    return new SkuItemHolder();
  }

  @Override
  public void K(SkuItemModel.SkuItemHolder object) {
    super.K(object);
    if (onModelUnboundListener_epoxyGeneratedModelFieldOnly != null) {
      onModelUnboundListener_epoxyGeneratedModelFieldOnly.a(this, object);
    }
  }

  @Override
  protected int s() {
    return res.LayoutIds.payPlanItem;
  }

  @Override
  public void h(u_2 holder, SkuItemModel.SkuItemHolder object, int position) {
    L("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PayPlanItemModel z(long id) {
    super.z(id);
    return this;
  }

  /**
   * The text goes to A, as title does in PayHeaderItemModel. Nothing here stores it in a field.
   */
  @Override
  public PayPlanItemModel idText(CharSequence idText) {
    super.A(idText);
    return this;
  }
}
