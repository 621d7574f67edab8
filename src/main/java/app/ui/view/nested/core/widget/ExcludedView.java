package app.ui.view.nested.core.widget;

/**
 * Marks a view that nested scrolling leaves alone: ScrollInterpolator reports it as neither
 * scrollable nor pageable, whatever view class it is.
 */
public interface ExcludedView {
}
