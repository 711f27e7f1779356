/*
 * Describes an AutoScrollCarousel row for an Epoxy list. Callers chain setters such as models,
 * numViewsToShowOnScreen and padding, then pass the model to addTo, and the library later calls
 * buildView, bind and unbind. A BitSet records which option of each attribute group was chosen,
 * and both bind methods read it to pick the view setter to call. The two-argument bind compares
 * against the model previously bound to the same view and calls only the setters whose values
 * differ. equals and hashCode cover every attribute, so the library can detect changes and check
 * that a model is not altered after being added.
 */
package com.mk.base.pay.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

/**
 * Model for {@link AutoScrollCarousel}.
 */
public class CustomCarouselModel extends EpoxyModel<AutoScrollCarousel> implements GeneratedModel<AutoScrollCarousel> {
  /**
   * Set by onModelBoundListener and called from handlePostBind; equals and hashCode look only at
   * whether it is null.
   */
  private OnModelBoundListener<CustomCarouselModel, AutoScrollCarousel> onModelBoundListener_epoxyGeneratedModelFieldOnly;
  /**
   * Called from unbind when not null; like the other listeners, only its nullness affects
   * equality.
   */
  private OnModelUnboundListener<CustomCarouselModel, AutoScrollCarousel> onModelUnboundListener_epoxyGeneratedModelFieldOnly;
  private OnModelVisibilityChangedListener<CustomCarouselModel, AutoScrollCarousel> onModelVisibilityChangedListener_epoxyGeneratedModelFieldOnly;
  private OnModelVisibilityStateChangedListener<CustomCarouselModel, AutoScrollCarousel> onModelVisibilityStateChangedListener_epoxyGeneratedModelFieldOnly;

  // Bits 1-2: view count or prefetch count, 3-5: padding variant, 6: models set.
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);

  /**
   * This is never null once addTo has passed. addTo throws unless models was called, and models rejects
   * null.
   */
  private List<? extends EpoxyModel<?>> models_List;

  /**
   * Passed to the view on every full bind; the diffing bind calls setHasFixedSize only when the
   * value differs from the previous model's.
   */
  private boolean hasFixedSize_Boolean = false;
  /**
   * Both binds also pass this value when neither bit 1 nor bit 2 is set, so an untouched model
   * sends 0 to setNumViewsToShowOnScreen.
   */
  private float numViewsToShowOnScreen_Float = 0F;
  /**
   * numViewsToShowOnScreen resets this to 0, so a leftover prefetch count cannot make two
   * otherwise equal models unequal.
   */
  private int initialPrefetchItemCount_Int = 0;
  /**
   * padding resets this to 0, for the same reason as the prefetch count.
   */
  private int paddingRes_Int = 0;
  /**
   * Both bind methods pass this default of -1 to setPaddingDp when none of padding bits 3 to 5 is set.
   */
  private int paddingDp_Int = -1;
  /**
   * The diffing bind and equals compare this with Padding.equals, and they compare the null
   * default as a value.
   */
  private Carousel.Padding padding_Padding = null;

  /**
   * Applies every attribute to the view without comparing. Padding uses the first set bit among 3,
   * 4 and 5, and sizing checks bit 1 before bit 2. For example, after padding(p) only bit 5 is
   * set, so setPadding(p) runs. setModels comes after the padding and sizing calls, so those
   * values are already on the view when the child models are handed over.
   */
  @Override
  public void bind(AutoScrollCarousel object) {
    super.bind(object);
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setPaddingRes(paddingRes_Int);
    } else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.setPaddingDp(paddingDp_Int);
    } else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      object.setPadding(padding_Padding);
    } else {
      object.setPaddingDp(paddingDp_Int);
    }
    object.setHasFixedSize(hasFixedSize_Boolean);
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    } else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    object.setModels(models_List);
  }

  /**
   * Binds against the model that was on this view before and pushes only values that differ. If
   * the previous model is of another type, the whole of bind(object) runs instead.
   */
  @Override
  public void bind(AutoScrollCarousel object, EpoxyModel previousModel) {
    if (!(previousModel instanceof CustomCarouselModel)) {
      bind(object);
      return;
    }
    CustomCarouselModel that = (CustomCarouselModel) previousModel;
    // This calls super.bind, not this.bind, so the attributes below are applied only when they changed.
    super.bind(object);
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      if (paddingRes_Int != that.paddingRes_Int) {
        object.setPaddingRes(this.paddingRes_Int);
      }
    } else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      if (paddingDp_Int != that.paddingDp_Int) {
        object.setPaddingDp(this.paddingDp_Int);
      }
    } else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      // If the previous model also used bit 5, setPadding runs only when the Padding values
      // differ. Otherwise the view still holds padding from a res or dp value, and that padding
      // must be replaced even when the new Padding is null.
      if (that.assignedAttributes_epoxyGeneratedModel.get(5)) {
        if ((padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)) {
          object.setPadding(this.padding_Padding);
        }
      } else {
        object.setPadding(this.padding_Padding);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(3)
        || that.assignedAttributes_epoxyGeneratedModel.get(4)
        || that.assignedAttributes_epoxyGeneratedModel.get(5)) {
       // Reached when this model set no padding bit but the previous one did, so the view goes
       // back to the -1 default. When neither model set a bit, the view already has that default
       // and nothing is called.
       object.setPaddingDp(this.paddingDp_Int);
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      object.setHasFixedSize(hasFixedSize_Boolean);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which == does
      // not.
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    } else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(1)
        || that.assignedAttributes_epoxyGeneratedModel.get(2)) {
      // This model chose neither sizing option but the previous one did, so the default 0 replaces
      // the earlier value on the view.
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    // List.equals compares elements in order through each model's equals, so a new list holding
    // equal models in the same order skips setModels.
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      object.setModels(models_List);
    }
  }

  @Override
  public AutoScrollCarousel buildView(ViewGroup parent) {
    // The view is built in code with the parent's context. The layout params make the carousel
    // span the parent's width and wrap its content's height.
    AutoScrollCarousel carousel = new AutoScrollCarousel(parent.getContext());
    carousel.setLayoutParams(
        new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    );
    return carousel;
  }

  /**
   * The bound listener, if set, gets this model, the view and its adapter position before the state check runs.
   */
  @Override
  public void handlePostBind(AutoScrollCarousel object, int position) {
    if (onModelBoundListener_epoxyGeneratedModelFieldOnly != null) {
      onModelBoundListener_epoxyGeneratedModelFieldOnly.onModelBound(this, object, position);
    }
    // The check compares the model with the state recorded when it was added, so a bound listener
    // that changes an attribute is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Null throws IllegalArgumentException, but an empty list is accepted. Bit 6 records the call,
   * and addTo requires it.
   */
  public CustomCarouselModel models(List<? extends EpoxyModel<?>> models) {
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(6);
    // onMutation runs before the list is stored, so a change made after the model was added is
    // reported before any field changes.
    onMutation();
    this.models_List = models;
    return this;
  }

  /**
   * Choosing a view count clears the prefetch choice. For example, after a prefetch count was set,
   * numViewsToShowOnScreen(2.5f) clears bit 2, zeroes the count and makes bind call
   * setNumViewsToShowOnScreen(2.5f). The value is not range-checked.
   */
  public CustomCarouselModel numViewsToShowOnScreen(float numViewsToShowOnScreen) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    assignedAttributes_epoxyGeneratedModel.clear(2);
    initialPrefetchItemCount_Int = 0;
    onMutation();
    this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
    return this;
  }

  /**
   * Only whether a listener is present takes part in equals and hashCode, so swapping one non-null
   * listener for another does not mark the model as changed.
   */
  public CustomCarouselModel onModelBoundListener(
      OnModelBoundListener<CustomCarouselModel, AutoScrollCarousel> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModelFieldOnly = onModelBoundListener;
    return this;
  }

  /**
   * Selects the Padding object form. Bits 3 and 4 are cleared and their fields reset to 0 and -1,
   * so earlier res or dp padding no longer affects bind or equals. A null padding is accepted and
   * passed on to setPadding.
   */
  public CustomCarouselModel padding(Carousel.Padding padding) {
    assignedAttributes_epoxyGeneratedModel.set(5);
    assignedAttributes_epoxyGeneratedModel.clear(3);
    paddingRes_Int = 0;
    assignedAttributes_epoxyGeneratedModel.clear(4);
    paddingDp_Int = -1;
    onMutation();
    this.padding_Padding = padding;
    return this;
  }

  /**
   * The unbound listener sees the view before clear runs on it, and clear is called on every
   * unbind whatever was bound.
   */
  @Override
  public void unbind(AutoScrollCarousel object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModelFieldOnly != null) {
      onModelUnboundListener_epoxyGeneratedModelFieldOnly.onModelUnbound(this, object);
    }
    object.clear();
  }

  /**
   * Compares every attribute field, including the unused option of each group. The setters reset
   * those fields to defaults, so only the chosen values can differ. Listeners count only by
   * whether they are null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {return true;}
    if (!(o instanceof CustomCarouselModel)) {return false;}
    if (!super.equals(o)) {return false;}
    CustomCarouselModel that = (CustomCarouselModel) o;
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
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      return false;
    }
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
      return false;
    }
    if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
      return false;
    }
    if (paddingRes_Int != that.paddingRes_Int) {
      return false;
    }
    if (paddingDp_Int != that.paddingDp_Int) {
      return false;
    }
    if ((padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)) {
      return false;
    }
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field by field with the usual multiplier of 31. The float adds 0 for 0.0f and
   * -0.0f and otherwise adds its bit pattern; for example, 1.5f adds 1069547520.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModelFieldOnly != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModelFieldOnly != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModelFieldOnly != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModelFieldOnly != null ? 1 : 0);
    _result = 31 * _result + (hasFixedSize_Boolean ? 1 : 0);
    _result = 31 * _result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    _result = 31 * _result + initialPrefetchItemCount_Int;
    _result = 31 * _result + paddingRes_Int;
    _result = 31 * _result + paddingDp_Int;
    _result = 31 * _result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    _result = 31 * _result + (models_List != null ? models_List.hashCode() : 0);
    return _result;
  }

  /**
   * Throws IllegalStateException when models was not called; an empty list set through models
   * passes this check.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  /**
   * Lists the attribute fields but none of the listeners, then appends the base model's text.
   */
  @Override
  public String toString() {
    return "CustomCarouselModel_{"
        + "hasFixedSize_Boolean=" + hasFixedSize_Boolean + ", "
        + "numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float + ", "
        + "initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int + ", "
        + "paddingRes_Int=" + paddingRes_Int + ", "
        + "paddingDp_Int=" + paddingDp_Int + ", "
        + "padding_Padding=" + padding_Padding + ", "
        + "models_List=" + models_List
        + "}" + super.toString();
  }

  /**
   * Views come only from buildView, so this throws instead of returning a layout id.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Runs before bind and checks the model against the state recorded when it was added to the
   * controller.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, AutoScrollCarousel object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Overridden to return this type, so chained calls can go on to the carousel setters.
   */
  @Override
  public CustomCarouselModel id(long id) {
    super.id(id);
    return this;
  }

  public CustomCarouselModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Returns 0 rather than a layout id, because getDefaultLayout throws for this model.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Takes the whole row in a grid: with 3 spans, the carousel gets all 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
