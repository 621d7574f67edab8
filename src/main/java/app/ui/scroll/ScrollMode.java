/*
 * Fixed scroll modes, each pairing an index with whether scrolling is allowed and whether it is
 * animated; ALL lists the five in index order, so ALL[m.index] is m.
 */
package app.ui.scroll;

/**
 * 滚动模式， 或称滚动类型、滚动成员
 */
public class ScrollMode {

	/**
	 * Same flags as FAST and SLOW (scrollable, not animated); only the index tells these three
	 * apart.
	 */
	public static final ScrollMode DEFAULT = new ScrollMode(0, true, false);

	/** 旧式的 */
	@Deprecated public static final ScrollMode LEGACY = new ScrollMode(1, true, true);

	/** 禁用: 不可滚动 */
	public static final ScrollMode DISABLED = new ScrollMode(2, false, false);

	/** 高速的 */
	public static final ScrollMode FAST = new ScrollMode(3, true, false);

	/** 缓慢的 */
	public static final ScrollMode SLOW = new ScrollMode(4, true, false);


	/** 滚动成员列表 */
	public static final ScrollMode[] ALL = {DEFAULT, LEGACY, DISABLED, FAST, SLOW};


	public final int index;

	/** 可滚动性: 是/否 可滚动 */
	public final boolean scrollable;

	/** 可动画性: 是/否 有滚动动效 */
	public final boolean animated;



	public ScrollMode(int index, boolean scrollable, boolean animated) {
		this.index = index;
		this.scrollable = scrollable;
		this.animated = animated;
	}
}
