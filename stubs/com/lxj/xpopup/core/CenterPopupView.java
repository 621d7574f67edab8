// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup, not served): show() lays the popup over the
// activity's content, a shade of popupInfo.shadowBgColor with the layout of getImplLayoutId()
// centred on it; the back key and a tap on the shade dismiss it when popupInfo allows. It is a
// LifecycleOwner, created on show and destroyed on dismiss.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class CenterPopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private View popupImplView;

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Called once, after the popup's layout is inflated. */
    protected void onCreate() {
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public CenterPopupView show() {
        if (getParent() != null) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        Activity activity = findActivity(getContext());
        if (popupImplView == null) {
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            LayoutParams params = new LayoutParams(
                    popupImplView.getLayoutParams() == null ? LayoutParams.WRAP_CONTENT : popupImplView.getLayoutParams().width,
                    popupImplView.getLayoutParams() == null ? LayoutParams.WRAP_CONTENT : popupImplView.getLayoutParams().height,
                    Gravity.CENTER);
            addView(popupImplView, params);
            popupImplView.setClickable(true);
            onCreate();
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
        }
        setBackgroundColor(popupInfo.shadowBgColor);
        setOnClickListener(v -> {
            if (Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) dismiss();
        });
        setFocusableInTouchMode(true);
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) dismiss();
            return true;
        });
        ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestFocus();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (popupImplView == null || popupInfo == null) return;
        int maxW = popupInfo.maxWidth > 0 ? Math.min(popupInfo.maxWidth, getMeasuredWidth()) : getMeasuredWidth();
        int maxH = popupInfo.maxHeight > 0 ? Math.min(popupInfo.maxHeight, getMeasuredHeight()) : getMeasuredHeight();
        if (popupImplView.getMeasuredWidth() > maxW || popupImplView.getMeasuredHeight() > maxH) {
            popupImplView.measure(MeasureSpec.makeMeasureSpec(Math.min(popupImplView.getMeasuredWidth(), maxW), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.min(popupImplView.getMeasuredHeight(), maxH), MeasureSpec.EXACTLY));
        }
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("XPopup needs an Activity context");
    }
}
