package unnamed;

import android.view.View;

import org.json.JSONObject;

/** Plug-in interface for any object that knows how to serialize view state. */
public interface ViewStateSerializer {

  /** Serializes the state of the given view. */
  JSONObject createViewState(View view);

  /** Apply the given state to the view. */
  void applyViewState(
      View view,
      JSONObject viewState,
      ViewTrackingOptions viewTrackingOptions,
      boolean copyScrollPosition,
      boolean copyContent);
}
