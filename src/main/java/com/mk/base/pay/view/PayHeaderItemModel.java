/*
 * Adds listener hooks, mutation checks and value-based equality to TextRowModel for a header row.
 * titleRes and subtitleRes write through the superclass setters, while title sets the model id
 * from its text. equals, hashCode and toString read all four values through the superclass
 * getters, so two headers differ when any resource or text differs. The library builds a
 * TextRowHolder and inflates res.LayoutIds.payHeaderItem, and binding itself is inherited.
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

/**
 * Epoxy model for {@link TextRowModel}.
 */
public class PayHeaderItemModel extends TextRowModel implements GeneratedModel<TextRowModel.TextRowHolder>, PayHeaderItemModelBuilder {
  /**
   * Called from handlePostBind; equality sees only whether it is null.
   */
  private OnModelBoundListener<PayHeaderItemModel, TextRowModel.TextRowHolder> onModelBoundListener_epoxyGeneratedModelFieldOnly;
  /**
   * Called from unbind after super.unbind has run.
   */
  private OnModelUnboundListener<PayHeaderItemModel, TextRowModel.TextRowHolder> onModelUnboundListener_epoxyGeneratedModelFieldOnly;
  private OnModelVisibilityChangedListener<PayHeaderItemModel, TextRowModel.TextRowHolder> onModelVisibilityChangedListener_epoxyGeneratedModelFieldOnly;
  private OnModelVisibilityStateChangedListener<PayHeaderItemModel, TextRowModel.TextRowHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModelFieldOnly;

  /**
   * The listener runs first and the state check second, so an attribute change made inside the
   * listener is detected.
   */
  @Override
  public void handlePostBind(TextRowModel.TextRowHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModelFieldOnly != null) {
      onModelBoundListener_epoxyGeneratedModelFieldOnly.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {return true;}
    if (!(o instanceof PayHeaderItemModel)) {return false;}
    if (!super.equals(o)) {return false;}
    PayHeaderItemModel that = (PayHeaderItemModel) o;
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
    // The boxed Integer ids are compared with equals, not ==, so two separately boxed ids with the
    // same value count as equal.
    if ((getTitleRes() != null ? !getTitleRes().equals(that.getTitleRes()) : that.getTitleRes() != null)) {
      return false;
    }
    if ((getSubtitleRes() != null ? !getSubtitleRes().equals(that.getSubtitleRes()) : that.getSubtitleRes() != null)) {
      return false;
    }
    // CharSequence equals decides the result, so a String and a different CharSequence type
    // holding the same characters need not match.
    if ((getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null)) {
      return false;
    }
    if ((getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null)) {
      return false;
    }
    return true;
  }

  /**
   * onMutation runs first, and then the superclass setter receives the value; null is passed on
   * unchanged.
   */
  @Override
  public PayHeaderItemModel subtitleRes(Integer subtitleRes) {
    onMutation();
    super.setSubtitleRes(subtitleRes);
    return this;
  }

  /**
   * Combines the same four values as equals, with each null adding 0.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModelFieldOnly != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModelFieldOnly != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModelFieldOnly != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModelFieldOnly != null ? 1 : 0);
    _result = 31 * _result + (getTitleRes() != null ? getTitleRes().hashCode() : 0);
    _result = 31 * _result + (getSubtitleRes() != null ? getSubtitleRes().hashCode() : 0);
    _result = 31 * _result + (getTitle() != null ? getTitle().hashCode() : 0);
    _result = 31 * _result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    return _result;
  }

  /**
   * Follows the same pattern as subtitleRes: the mutation check, then the superclass setter.
   */
  @Override
  public PayHeaderItemModel titleRes(Integer titleRes) {
    onMutation();
    super.setTitleRes(titleRes);
    return this;
  }

  @Override
  public void unbind(TextRowModel.TextRowHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModelFieldOnly != null) {
      onModelUnboundListener_epoxyGeneratedModelFieldOnly.onModelUnbound(this, object);
    }
  }

  /**
   * No attribute is required, so a header can be added with nothing set.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Prints the four text values but no listener.
   */
  @Override
  public String toString() {
    return "PayHeaderItem_{"
        + "titleRes=" + getTitleRes() + ", "
        + "subtitleRes=" + getSubtitleRes() + ", "
        + "title=" + getTitle() + ", "
        + "subtitle=" + getSubtitle()
        + "}" + super.toString();
  }

  public PayHeaderItemModel(Context context) {
    super(context);
  }

  /**
   * Returns a new holder for each view; parent is not read.
   */
  @Override
  protected TextRowModel.TextRowHolder createNewHolder(ViewParent parent) {
    return new TextRowModel.TextRowHolder();
  }

  /**
   * The layout the library inflates for header rows.
   */
  @Override
  protected int getDefaultLayout() {
    return res.LayoutIds.payHeaderItem;
  }

  /**
   * Runs before bind and compares the model with its state when it was added.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, TextRowModel.TextRowHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Returns this type, so chained header setters keep working.
   */
  @Override
  public PayHeaderItemModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The text goes to id(CharSequence), the same call CustomCarouselModel.id(CharSequence) makes
   * with its key. Unlike titleRes and subtitleRes, no onMutation call comes first.
   */
  @Override
  public PayHeaderItemModel title(CharSequence title) {
    super.id(title);
    return this;
  }
}
