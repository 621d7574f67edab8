package app.ui.interp;

import android.content.res.Resources;
import android.view.View;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

import app.ui.view.nested.core.widget.ExcludedView;
import app.util.math.func.MathUtil;

/**
 * 滚动插补器
 */
public class ScrollInterpolator implements Interpolator {

	/** 单位数, 单位像素密度 */
	public static float density = Resources.getSystem().getDisplayMetrics().density;

	/** 正常化者 */
	public static final float normalizer = 1f / overshootCurve(1f);

	/**
	 * dp 转换为 px（四舍五入）
	 */
	public static int dpToPx(float dp) {
		// Adding 0.5 before the int cast rounds half up only for non-negative values. For example,
		// 10dp at density 2.75 gives 28.
		return (int) (dp * density + 0.5f);
	}

	/**
	 * The input is scaled by 8, so inputs below 0.125 take the first branch. For example, input
	 * 0.0625 gives 0.5 - (1 - e^-0.5) ≈ 0.107.
	 */
	public static float overshootCurve(float t) {
		t *= 8;
		float curveVal;

		/*
		当 0 <= t < 1 时
		*/
		if (t < 1f) {
			curveVal = 1f - (float)Math.exp(-t);
			curveVal = t - curveVal;
		}

		/*
		当 t >= 1 时
		*/
		else {
			curveVal = (float)Math.exp(1f - t); // 结果值:  (0, 1]
			curveVal = MathUtil.blend(1f, curveVal, 0.63212055f, 0.36787945f);
		}

		return curveVal;
	}

	@Override
	public float getInterpolation(float input) {
		// normalizer scales the curve so that getInterpolation(1f) comes out at 1.
		return normalizer * overshootCurve(input);
	}

	/**
	 * 可滚动的: 滚动是否可用
	 */
	public static boolean isScrollable(View target) {
		if (target instanceof ExcludedView) return false;

		return (target instanceof AbsListView)
			|| (target instanceof ScrollView)
			|| (target instanceof ScrollingView)
			|| (target instanceof WebView)
			|| (target instanceof NestedScrollingChild);
	}

	/**
	 * 可翻页的: 翻页滚动是否可用
	 */
	public static boolean isPageable(View target) {
		// Exclusion is checked again here so an ExcludedView that is also a ViewPager or
		// NestedScrollingParent reports false. A null target gives false.
		if (target instanceof ExcludedView) return false;

		return isScrollable(target)
			|| (target instanceof ViewPager)
			|| (target instanceof NestedScrollingParent);
	}
}
