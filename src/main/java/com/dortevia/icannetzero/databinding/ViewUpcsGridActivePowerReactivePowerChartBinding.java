/*
 * Holds typed references to the eighteen TextView cells of the
 * view_upcs_grid_active_power_reactive_power_chart layout, whose root must be a GridLayout. Both
 * inflate overloads create the layout and hand its root to bind. bind looks up every required
 * child by id and only then calls the private constructor, so a binding either has all its fields
 * set or is never created. The first id that cannot be found stops the lookup and is reported by
 * resource name in a NullPointerException. Callers read the public fields to set cell text and use
 * getRoot to place the grid in a hierarchy.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.icannetzero.R;

public final class ViewUpcsGridActivePowerReactivePowerChartBinding implements ViewBinding {
  /**
   * The inflated layout root: the same object bind received, cast to GridLayout.
   */
  @NonNull
  private final GridLayout rootView;

  /**
   * Like every public field here, this is set once in the constructor from a lookup that bind has
   * already checked for null, so readers need no null checks.
   */
  @NonNull
  public final TextView leftRow1;

  @NonNull
  public final TextView leftRow2;

  @NonNull
  public final TextView leftRow3;

  @NonNull
  public final TextView leftRow4;

  @NonNull
  public final TextView leftRow5;

  @NonNull
  public final TextView leftRow6;

  @NonNull
  public final TextView negPq1Power;

  @NonNull
  public final TextView negPq1Q;

  @NonNull
  public final TextView negPq2Power;

  @NonNull
  public final TextView negPq2Q;

  @NonNull
  public final TextView negPq3Power;

  @NonNull
  public final TextView negPq3Q;

  @NonNull
  public final TextView pq1Power;

  @NonNull
  public final TextView pq1Q;

  @NonNull
  public final TextView pq2Power;

  @NonNull
  public final TextView pq2Q;

  @NonNull
  public final TextView pq3Power;

  @NonNull
  public final TextView pq3Q;

  /**
   * Private, so bind is the only way to build an instance; the views arrive in the same order bind
   * looks them up.
   */
  private ViewUpcsGridActivePowerReactivePowerChartBinding(@NonNull GridLayout rootView,
      @NonNull TextView leftRow1, @NonNull TextView leftRow2, @NonNull TextView leftRow3,
      @NonNull TextView leftRow4, @NonNull TextView leftRow5, @NonNull TextView leftRow6,
      @NonNull TextView negPq1Power, @NonNull TextView negPq1Q, @NonNull TextView negPq2Power,
      @NonNull TextView negPq2Q, @NonNull TextView negPq3Power, @NonNull TextView negPq3Q,
      @NonNull TextView pq1Power, @NonNull TextView pq1Q, @NonNull TextView pq2Power,
      @NonNull TextView pq2Q, @NonNull TextView pq3Power, @NonNull TextView pq3Q) {
    this.rootView = rootView;
    this.leftRow1 = leftRow1;
    this.leftRow2 = leftRow2;
    this.leftRow3 = leftRow3;
    this.leftRow4 = leftRow4;
    this.leftRow5 = leftRow5;
    this.leftRow6 = leftRow6;
    this.negPq1Power = negPq1Power;
    this.negPq1Q = negPq1Q;
    this.negPq2Power = negPq2Power;
    this.negPq2Q = negPq2Q;
    this.negPq3Power = negPq3Power;
    this.negPq3Q = negPq3Q;
    this.pq1Power = pq1Power;
    this.pq1Q = pq1Q;
    this.pq2Power = pq2Power;
    this.pq2Q = pq2Q;
    this.pq3Power = pq3Power;
    this.pq3Q = pq3Q;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    // Returns the grid itself, so callers attach or measure the real view rather than a wrapper.
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridActivePowerReactivePowerChartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridActivePowerReactivePowerChartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, because with true the inflater would return
    // the parent instead of the layout root that bind needs; a non-null parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.view_upcs_grid_active_power_reactive_power_chart, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind used by callers that already hold an inflated root, so both paths run
    // identical checks.
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridActivePowerReactivePowerChartBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the child that was not found.
    int id;
    // Each lookup breaks out of this labeled block on null, and success returns from inside it, so
    // code after the block runs only on failure. For example, if left_row_3 is absent, left_row_1
    // and left_row_2 are found, id is left_row_3 at the break, and that id is reported even if
    // later ids are missing too.
    missingId: {
      id = R.id.left_row_1;
      TextView leftRow1 = ViewBindings.findChildViewById(rootView, id);
      if (leftRow1 == null) {
        break missingId;
      }

      id = R.id.left_row_2;
      TextView leftRow2 = ViewBindings.findChildViewById(rootView, id);
      if (leftRow2 == null) {
        break missingId;
      }

      id = R.id.left_row_3;
      TextView leftRow3 = ViewBindings.findChildViewById(rootView, id);
      if (leftRow3 == null) {
        break missingId;
      }

      id = R.id.left_row_4;
      TextView leftRow4 = ViewBindings.findChildViewById(rootView, id);
      if (leftRow4 == null) {
        break missingId;
      }

      id = R.id.left_row_5;
      TextView leftRow5 = ViewBindings.findChildViewById(rootView, id);
      if (leftRow5 == null) {
        break missingId;
      }

      id = R.id.left_row_6;
      TextView leftRow6 = ViewBindings.findChildViewById(rootView, id);
      if (leftRow6 == null) {
        break missingId;
      }

      id = R.id.neg_pq1_power;
      TextView negPq1Power = ViewBindings.findChildViewById(rootView, id);
      if (negPq1Power == null) {
        break missingId;
      }

      id = R.id.neg_pq1_q;
      TextView negPq1Q = ViewBindings.findChildViewById(rootView, id);
      if (negPq1Q == null) {
        break missingId;
      }

      id = R.id.neg_pq2_power;
      TextView negPq2Power = ViewBindings.findChildViewById(rootView, id);
      if (negPq2Power == null) {
        break missingId;
      }

      id = R.id.neg_pq2_q;
      TextView negPq2Q = ViewBindings.findChildViewById(rootView, id);
      if (negPq2Q == null) {
        break missingId;
      }

      id = R.id.neg_pq3_power;
      TextView negPq3Power = ViewBindings.findChildViewById(rootView, id);
      if (negPq3Power == null) {
        break missingId;
      }

      id = R.id.neg_pq3_q;
      TextView negPq3Q = ViewBindings.findChildViewById(rootView, id);
      if (negPq3Q == null) {
        break missingId;
      }

      id = R.id.pq1_power;
      TextView pq1Power = ViewBindings.findChildViewById(rootView, id);
      if (pq1Power == null) {
        break missingId;
      }

      id = R.id.pq1_q;
      TextView pq1Q = ViewBindings.findChildViewById(rootView, id);
      if (pq1Q == null) {
        break missingId;
      }

      id = R.id.pq2_power;
      TextView pq2Power = ViewBindings.findChildViewById(rootView, id);
      if (pq2Power == null) {
        break missingId;
      }

      id = R.id.pq2_q;
      TextView pq2Q = ViewBindings.findChildViewById(rootView, id);
      if (pq2Q == null) {
        break missingId;
      }

      id = R.id.pq3_power;
      TextView pq3Power = ViewBindings.findChildViewById(rootView, id);
      if (pq3Power == null) {
        break missingId;
      }

      id = R.id.pq3_q;
      TextView pq3Q = ViewBindings.findChildViewById(rootView, id);
      if (pq3Q == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views; the cast throws ClassCastException
      // if the root given to bind is not a GridLayout.
      return new ViewUpcsGridActivePowerReactivePowerChartBinding((GridLayout) rootView, leftRow1,
          leftRow2, leftRow3, leftRow4, leftRow5, leftRow6, negPq1Power, negPq1Q, negPq2Power,
          negPq2Q, negPq3Power, negPq3Q, pq1Power, pq1Q, pq2Power, pq2Q, pq3Power, pq3Q);
    }
    // Turns the numeric id into its full resource name so the message points at the missing layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
