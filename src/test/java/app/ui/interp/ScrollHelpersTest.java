/*
 * Checks ScrollInterpolator's curve and its scrollable and pageable view tests, and the ordering
 * of ScrollRank values. ExcludedList is a RecyclerView marked with ExcludedView, and the marker
 * must turn off both scrolling and paging for a view that would otherwise scroll.
 */
package app.ui.interp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.scroll.ScrollRank;
import app.ui.view.nested.core.widget.ExcludedView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollHelpersTest {

    static class ExcludedList extends RecyclerView implements ExcludedView {
        ExcludedList(Context c) { super(c); }
    }

    @Test
    public void curveIsNormalisedAtItsEndPoints() {
        ScrollInterpolator interp = new ScrollInterpolator();
        // The curve passes exactly through 0 and 1.
        assertEquals(0f, interp.getInterpolation(0f), 1e-6f);
        assertEquals(1f, interp.getInterpolation(1f), 1e-6f);
        // t = 0.5 lies on the exponential tail: (0.36788 + (1 - e^-3) * 0.63212) / 0.99942.
        assertEquals(0.96909f, interp.getInterpolation(0.5f), 1e-4f);
    }

    @Test
    public void excludedViewsAreNeitherScrollableNorPageable() {
        Context c = RuntimeEnvironment.getApplication();
        // A CoordinatorLayout counts as pageable but not scrollable, while a plain RecyclerView
        // counts as scrollable.
        CoordinatorLayout pager = new CoordinatorLayout(c);
        assertFalse(ScrollInterpolator.isScrollable(pager));
        assertTrue(ScrollInterpolator.isPageable(pager));

        assertTrue(ScrollInterpolator.isScrollable(new RecyclerView(c)));
        ExcludedList excluded = new ExcludedList(c);
        assertFalse(ScrollInterpolator.isScrollable(excluded));
        assertFalse(ScrollInterpolator.isPageable(excluded));
    }

    @Test
    public void atAnEqualIndexOnlyAnUnstableRankPrecedes() {
        // FIRST precedes itself while SECOND does not; between different ranks ELEVENTH precedes
        // TWELFTH but not the reverse, and SECOND precedes THIRD.
        assertTrue(ScrollRank.FIRST.precedes(ScrollRank.FIRST));
        assertFalse(ScrollRank.SECOND.precedes(ScrollRank.SECOND));
        assertTrue(ScrollRank.ELEVENTH.precedes(ScrollRank.TWELFTH));
        assertFalse(ScrollRank.TWELFTH.precedes(ScrollRank.ELEVENTH));
        assertTrue(ScrollRank.SECOND.precedes(ScrollRank.THIRD));
    }
}
