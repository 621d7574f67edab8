package tool.switchmanage.binding.listeners;

import android.widget.RadioGroup;

/**
 * A RadioGroup checked-change listener that hands the change to its binding with the id of the
 * bound expression.
 */
public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
  final Listener mListener;

  final int mSourceId;

  public CheckedChangeListener(Listener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    // One listener class serves several groups; mSourceId tells the binding which bound expression
    // fired.
    mListener._internalCallbackOnCheckedChanged(mSourceId, radioGroup, checkedId);
  }

  public interface Listener {
    void _internalCallbackOnCheckedChanged(int sourceId, RadioGroup radioGroup, int checkedId);
  }
}
