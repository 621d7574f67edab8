package tool.switchmanage.binding.listeners;

import android.view.View;

/**
 * A click listener that hands the click to its binding with the id of the bound expression, so one
 * binding method can serve several views.
 */
public final class ClickListener implements View.OnClickListener {
  final Listener mListener;

  final int mSourceId;

  public ClickListener(Listener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    // mSourceId is fixed at construction, so the reported id never depends on the clicked view.
    mListener._internalCallbackOnClick(mSourceId, view);
  }

  public interface Listener {
    void _internalCallbackOnClick(int sourceId, View view);
  }
}
