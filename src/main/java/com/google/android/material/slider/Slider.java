package com.google.android.material.slider;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Slider is a view for selecting a value along a bounded range by dragging a thumb.
 *
 * <p> {@link com.google.android.material.slider.Slider.OnChangeListener} and {@link
 * com.google.android.material.slider.Slider.OnSliderTouchListener} are the listener types of this
 * Slider.
 */
public class Slider extends BaseSlider<Slider, Slider.OnChangeListener, Slider.OnSliderTouchListener> {

  /**
   * A callback that listens to change events that occur on the Slider (based on the position of the
   * thumb changed).
   */
  public interface OnChangeListener extends BaseOnChangeListener<Slider> {}

  /**
   * A callback that listens to touch events that occur on the Slider (based on the down and up
   * events of user interaction with the thumb).
   */
  public interface OnSliderTouchListener extends BaseOnSliderTouchListener<Slider> {}

  /**
   * Sets the width of the Slider thumb.
   *
   * @param thumbWidthResId The width resource of the slider thumb to set.
   */
  public void setThumbWidthResource(@DimenRes int thumbWidthResId) {
    // getDimensionPixelSize rounds the dimension to whole pixels, and a nonzero value never rounds
    // below 1 pixel.
    setThumbWidth(getResources().getDimensionPixelSize(thumbWidthResId));
  }

  /**
   * This only forwards to the superclass; the int overload further down resolves a resource and
   * ends up here.
   */
  @Override
  public void setCustomThumbDrawable(@NonNull Drawable drawable) {
    super.setCustomThumbDrawable(drawable);
  }

  public void setThumbTintList(@NonNull ColorStateList thumbTintList) {
    throw null;
  }

  /**
   * Returns the color {@link ColorStateList} used for the slider thumb.
   *
   * @return A ColorStateList containing the thumb color.
   */
  @NonNull
  public ColorStateList getThumbTintList() {
    throw null;
  }

  /**
   * Sets the stroke width of the Slider thumb.
   *
   * @param strokeWidth The stroke width of the slider thumb to set.
   */
  public void setThumbStrokeWidth(float strokeWidth) {
    throw null;
  }

  /**
   * Sets the stroke width of the Slider thumb.
   *
   * @param strokeWidthResourceId The stroke width resource of the slider thumb to set.
   */
  public void setThumbStrokeWidthResource(@DimenRes int strokeWidthResourceId) {
    // Id 0 is taken as "no resource" and leaves the current stroke width untouched. getDimension
    // keeps the fractional pixel value, unlike the PixelSize lookups used for width and height.
    if (strokeWidthResourceId != 0) {
      setThumbStrokeWidth(getResources().getDimension(strokeWidthResourceId));
    }
  }

  /**
   * Returns the stroke width of the Slider thumb.
   *
   * @return Gets the stroke width of the slider thumb as a float.
   */
  public float getThumbStrokeWidth() {
    throw null;
  }

  /**
   * Sets the color {@link ColorStateList} used for the stroke of the slider thumb.
   *
   * @param strokeColor The color {@link ColorStateList} to set for the stroke of the slider thumb.
   */
  public void setThumbStrokeColor(@Nullable ColorStateList strokeColor) {
    throw null;
  }

  /**
   * Sets the color {@link ColorStateList} used for the stroke of the slider thumb.
   *
   * @param strokeColorResourceId Resource id for color {@link ColorStateList} to set for the stroke
   * of the slider thumb.
   */
  public void setThumbStrokeColorResource(@ColorRes int strokeColorResourceId) {
    // Id 0 leaves the stroke color unchanged. AppCompatResources resolves the list against this
    // view's context, so theme attributes in the resource apply.
    if (strokeColorResourceId != 0) {
      setThumbStrokeColor(AppCompatResources.getColorStateList(getContext(), strokeColorResourceId));
    }
  }

  /**
   * Returns the Slider thumb stroke color.
   *
   * @return A ColorStateList containing the thumb stroke color.
   */
  public ColorStateList getThumbStrokeColor() {
    throw null;
  }

  /**
   * Sets the elevation of the Slider thumb.
   *
   * @param elevation The elevation of the slider thumb to set.
   */
  public void setThumbElevation(float elevation) {
    throw null;
  }

  /**
   * Sets the elevation of the Slider thumb.
   *
   * @param elevationResourceId The elevation resource of the slider thumb to set.
   */
  public void setThumbElevationResource(@DimenRes int elevationResourceId) {
    // The id goes straight to getDimension, which throws Resources.NotFoundException for an id
    // that does not exist, including 0. The float is passed on unrounded.
    setThumbElevation(getResources().getDimension(elevationResourceId));
  }

  /**
   * Returns the elevation of the Slider thumb.
   *
   * @return The elevation as a float value.
   */
  public float getThumbElevation() {
    throw null;
  }

  /**
   * Sets the height of the Slider thumb.
   *
   * @param thumbHeightResId The height resource of the slider thumb to set.
   */
  public void setThumbHeightResource(@DimenRes int thumbHeightResId) {
    // This is rounded to whole pixels like the width, and getThumbHeight later reports the int.
    setThumbHeight(getResources().getDimensionPixelSize(thumbHeightResId));
  }

  /**
   * Returns the width of the Slider thumb.
   *
   * @return Gets the width of the slider thumb as an int.
   */
  @Px
  public int getThumbWidth() {
    return f;
  }

  /**
   * Returns the height of the Slider thumb.
   *
   * @return Gets the height of the slider thumb as an int.
   */
  @Px
  public int getThumbHeight() {
    return g;
  }

  /**
   * Sets the radius of the Slider thumb.
   *
   * @param thumbRadiusResId The radius resource of the thumbs.
   */
  public void setThumbRadiusResource(@DimenRes int thumbRadiusResId) {
    // The radius is rounded to whole pixels before being passed on.
    setThumbRadius(getResources().getDimensionPixelSize(thumbRadiusResId));
  }

  /**
   * Returns the radius of the Slider thumb.
   *
   * @return Gets the radius of the slider thumb as an int.
   */
  @Px
  @Override
  public int getThumbRadius() {
    // This is derived from the width by integer division, so the remainder is dropped: a width of
    // 24 gives 12, and 25 also gives 12.
    return f / 2;
  }

  /** Returns the size of the gap between the thumb and the track. */
  public int getThumbTrackGapSize() {
    return i;
  }

  /**
   * Sets the height of the track.
   *
   * @param trackHeight The height of the track.
   */
  public void setTrackHeight(@IntRange(from = 0) @Px int trackHeight) {
    // Only a different height is stored; passing the current value does nothing.
    if (this.e != trackHeight) {
      this.e = trackHeight;
      throw null;
    }
  }

  /**
   * Returns the height of the track.
   *
   * @return The height of the track as an int.
   */
  @Px
  public int getTrackHeight() {
    return e;
  }

  /** Returns the width of the track. */
  @Px
  public int getTrackWidth() {
    return B;
  }

  /**
   * Returns the side padding of the track. Returns 0 always.
   *
   * @return The side padding of the track as an int.
   */
  @Px
  public int getTrackSidePadding() {
    // The result is a constant, independent of any thumb or halo size.
    return 0;
  }

  /**
   * Sets the inside corner size of the Slider track and redraws it when the size changes.
   *
   * @param trackInsideCornerSize The inside corner size of the Slider track.
   */
  public void setTrackInsideCornerSize(@Px int trackInsideCornerSize) {
    // Skipping an equal value avoids a redundant invalidate.
    if (m == trackInsideCornerSize) {
      return;
    }
    m = trackInsideCornerSize;
    // The change is applied with invalidate alone, without requestLayout.
    invalidate();
  }

  /**
   * Returns the inside corner size of the Slider track.
   *
   * @return The inside corner size of the Slider track.
   */
  public int getTrackInsideCornerSize() {
    return m;
  }

  /**
   * Sets the size of the track's stop indicator.
   *
   * @param trackStopIndicatorSize The size of the stop indicator.
   */
  public void setTrackStopIndicatorSize(@Px int trackStopIndicatorSize) {
    // Only a different size is stored.
    if (l != trackStopIndicatorSize) {
      l = trackStopIndicatorSize;
      throw null;
    }
  }

  /**
   * Returns the size of the Slider's track stop indicator.
   *
   * @return The size of the stop indicator.
   */
  public int getTrackStopIndicatorSize() {
    return l;
  }

  /**
   * Returns the index of the active thumb.
   *
   * @return The index of the thumb that is currently active.
   */
  public int getActiveThumbIndex() {
    return u;
  }

  /**
   * Returns the position of the thumb currently focused on the range.
   *
   * <p>If there is more than one thumb, it will return the index of the one that is being focused.
   *
   * @return The index of the thumb that is currently being focused.
   */
  public int getFocusedThumbIndex() {
    return v;
  }

  /**
   * Sets the index that will be focused when the focus is on this view, with a
   * range of from 0 to one less than the number of thumbs.
   *
   * @param index The index to set focus on.
   * @throws IllegalArgumentException When the index is out of the slider's thumb count.
   */
  public void setFocusedThumbIndex(int index) {
    // Valid indices run from 0 to t.size() - 1: with a size of 2 only 0 and 1 pass, and when t is
    // empty every index throws. v is left untouched when the index is rejected.
    if (index < 0 || index >= t.size()) {
      throw new IllegalArgumentException("index out of range");
    }
    v = index;
    throw null;
  }

  /**
   * Sets the color of both the inactive and the active parts of the track.
   */
  public void setTrackTintList(@NonNull ColorStateList trackColor) {
    // Both parts receive the same list, inactive first, so getTrackTintList succeeds afterwards.
    setTrackInactiveTintList(trackColor);
    setTrackActiveTintList(trackColor);
  }

  /**
   * Returns the color of the track; throws if the inactive and active parts have different colors.
   */
  @NonNull
  public ColorStateList getTrackTintList() {
    // The lists are compared with equals, not identity, so two equal but separately built lists
    // still count as one track color.
    if (!I.equals(H)) {
      throw new IllegalStateException(
          "The inactive and active parts of the track are different "
              + "colors. Use the getInactiveTrackColor() and getActiveTrackColor() "
              + "methods instead.");
    }
    return H;
  }

  /**
   * Returns the {@code inactiveTrackTintList} of the slider.
   */
  @NonNull
  public ColorStateList getTrackInactiveTintList() {
    return I;
  }

  /**
   * Returns the {@code activeTrackTintList} of the slider.
   */
  @NonNull
  public ColorStateList getTrackActiveTintList() {
    return H;
  }

  /**
   * Sets the color {@link ColorStateList} used for the active and inactive slider ticks.
   *
   * @param tickColor The color {@link ColorStateList} to set for the active and inactive ticks.
   */
  public void setTickTintList(@NonNull ColorStateList tickColor) {
    // The same list goes to both tick states, so getTickTintList will not throw after this call.
    setTickInactiveTintList(tickColor);
    setTickActiveTintList(tickColor);
  }

  /**
   * Returns the color {@link ColorStateList} used for the active and inactive slider ticks.
   *
   * <p>This method is throwing an exception if the inactive and active tick colors are different
   * from each other.
   *
   * @return A ColorStateList with the same color as the inactive and active ticks.
   */
  @NonNull
  public ColorStateList getTickTintList() {
    // The same equality rule as the track applies: this fails unless both tick lists are equal.
    if (!G.equals(F)) {
      throw new IllegalStateException(
          "The inactive and active ticks are different colors. Use the "
              + "getTickColorInactive() and getTickColorActive() methods instead.");
    }
    return F;
  }

  /**
   * Returns the color {@link ColorStateList} used for the inactive slider ticks.
   *
   * @return A ColorStateList with the same color as the inactive ticks.
   */
  @NonNull
  public ColorStateList getTickInactiveTintList() {
    return G;
  }

  /**
   * Returns the color {@link ColorStateList} used for the active slider ticks.
   *
   * @return A ColorStateList with the same color as the active ticks.
   */
  @NonNull
  public ColorStateList getTickActiveTintList() {
    return F;
  }

  /**
   * Sets the radius of the halo.
   *
   * @param haloRadiusResId The new radius resource bundle for the halo.
   */
  public void setHaloRadiusResource(@DimenRes int haloRadiusResId) {
    setHaloRadius(getResources().getDimensionPixelSize(haloRadiusResId));
  }

  /** Returns the radius of the halo. */
  @Px
  public int getHaloRadius() {
    return h;
  }

  /** Returns the color {@link ColorStateList} of the halo. */
  @NonNull
  public ColorStateList getHaloTintList() {
    return E;
  }

  /**
   * Sets the behavior for showing labels relative to slider thumbs.
   *
   * @param labelBehavior Integer constant for the label's desired visibility behavior.
   */
  public void setLabelBehavior(int labelBehavior) {
    // Only a change triggers requestLayout, so repeated calls with the same behavior cost nothing.
    if (this.d != labelBehavior) {
      this.d = labelBehavior;
      requestLayout();
    }
  }

  /** Returns the label behavior of the slider labels. */
  public int getLabelBehavior() {
    return d;
  }

  /**
   * A custom {@link com.google.android.material.slider.LabelFormatter} for the slider label text.
   *
   * @param formatter The new formatter.
   */
  public void setLabelFormatter(@Nullable LabelFormatter formatter) {
    // The formatter is stored without a redraw or layout request, and null is accepted.
    p = formatter;
  }

  /**
   * Sets the visibility state of the tick marks.
   */
  public void setTickVisible(boolean visible) {
    // postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
    if (y != visible) {
      y = visible;
      postInvalidate();
    }
  }

  /**
   * Sets the radius of the active ticks.
   *
   * @param radius The new radius for the active ticks in pixels.
   */
  public void setTickActiveRadius(@IntRange(from = 0) @Px int radius) {
    if (z != radius) {
      z = radius;
      throw null;
    }
  }

  /**
   * Returns the radius of the active ticks.
   *
   * @return radius of active ticks in pixels.
   */
  @Px
  public int getTickActiveRadius() {
    return z;
  }

  /**
   * Sets the radius of the inactive ticks.
   *
   * @param radius The new radius for the inactive ticks in pixels.
   */
  public void setTickInactiveRadius(@IntRange(from = 0) @Px int radius) {
    if (A != radius) {
      A = radius;
      throw null;
    }
  }

  /**
   * Returns the radius of the inactive ticks.
   *
   * @return radius of inactive ticks in pixels.
   */
  @Px
  public int getTickInactiveRadius() {
    return A;
  }

  /** Returns the current stepSize. */
  public float getStepSize() {
    return w;
  }

  /**
   * Sets the value of a range-less slider.
   *
   * @param value Float value that will be set as slider's value.
   */
  public void setValue(float value) {
    // A single value is passed, so afterwards getValue and the first entry of getValues agree.
    setValues(value);
  }

  /**
   * Returns the value of a range-less slider, which is the first of its values.
   *
   * @return Float value of slider's value.
   */
  public float getValue() {
    // Only the first entry is read, so further values are ignored; an empty list makes get(0)
    // throw.
    return getValues().get(0);
  }

  /** Returns the minimum value of the range. */
  public float getValueFrom() {
    return r;
  }

  /**
   * Sets the minimum value of the range.
   *
   * @param valueFrom The new minimum value for the range.
   */
  public void setValueFrom(float valueFrom) {
    // Any float is stored as is, and D is set to true before the redraw is posted.
    r = valueFrom;
    D = true;
    postInvalidate();
  }

  /** Returns the maximum value of the range. */
  public float getValueTo() {
    return s;
  }

  /**
   * Sets the maximum value of the range.
   *
   * @param valueTo The new maximum value for the range.
   */
  public void setValueTo(float valueTo) {
    // This mirrors setValueFrom for the upper bound, with the same D flag and posted redraw.
    s = valueTo;
    D = true;
    postInvalidate();
  }

  /**
   * Sets the slider thumb drawable resource by the given resource id to be used as a custom
   * drawable for the thumb.
   *
   * @param drawableResId A custom thumb drawable resource id to be set.
   */
  public void setCustomThumbDrawable(@DrawableRes int drawableResId) {
    // The drawable is resolved through this view's resources and handed to the Drawable overload.
    setCustomThumbDrawable(getResources().getDrawable(drawableResId));
  }

  @Override
  @NonNull
  public CharSequence getAccessibilityClassName() {
    // Reporting the SeekBar class name lets accessibility services present the slider as a
    // platform seek bar.
    return SeekBar.class.getName();
  }

  @Override
  public final boolean dispatchHoverEvent(MotionEvent event) {
    throw null;
  }

  @Override
  public final boolean n() {
    // -1 marks that no thumb is active; the method returns true on both paths.
    if (getActiveThumbIndex() != -1) {
      return true;
    }

    // No thumb is active yet, so the first one becomes active.
    int closestTo = 0;
    // Index 0 is the first thumb.
    setActiveThumbIndex(closestTo);
    return true;
  }
}
