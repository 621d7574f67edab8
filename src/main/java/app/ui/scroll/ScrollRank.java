/*
 * Twelve fixed scroll priorities, each an index with a stability flag, listed in ALL in
 * declaration order; precedes compares two of them by index and breaks ties by stability.
 */
package app.ui.scroll;

/**
 * 滚动优先级
 */
public class ScrollRank {

	public final static ScrollRank FIRST = new ScrollRank(0, false);	//   0    非稳定

	public final static ScrollRank SECOND = new ScrollRank(1, true);	//   1
	public final static ScrollRank THIRD = new ScrollRank(2, false);	//   2

	public final static ScrollRank FOURTH = new ScrollRank(3, true);	//   3
	public final static ScrollRank FIFTH = new ScrollRank(4, false);	//   4

	public final static ScrollRank SIXTH = new ScrollRank(5, true);	    //   5
	public final static ScrollRank SEVENTH = new ScrollRank(6, false);	//   6

	public final static ScrollRank EIGHTH = new ScrollRank(7, true);	//   7
	public final static ScrollRank NINTH = new ScrollRank(8, false);	//   8

	public final static ScrollRank TENTH = new ScrollRank(9, true);	    //   9
	public final static ScrollRank ELEVENTH = new ScrollRank(10, false);//   10

	public final static ScrollRank TWELFTH = new ScrollRank(10, true);	//   10

	/** 滚动优先级列表 */
	public final static ScrollRank[] ALL = {FIRST, SECOND, THIRD, FOURTH, FIFTH,
			SIXTH, SEVENTH, EIGHTH, NINTH, TENTH, ELEVENTH, TWELFTH};


	public final int index;

	/** 稳定性: 是/否 滚动的稳定 */
	public final boolean stable;



	public ScrollRank(int index, boolean stable) {
		this.index = index;
		this.stable = stable;
	}

	/**
	 * 先行
	 * @param other : 另一个优先级
	 */
	public boolean precedes(ScrollRank other) {
		// A lower index wins; on an equal index, an unstable rank or TENTH precedes the other, so
		// a rank precedes itself unless it is stable and not TENTH. Example: ELEVENTH (10,
		// unstable) precedes TWELFTH (10, stable), but TWELFTH does not precede ELEVENTH.
		return (index < other.index) || (!stable || TENTH == this) && (index == other.index);
	}
}
