// Stand-in for ShimmerRecyclerView (com.github.sharish:ShimmerRecyclerView, not served): a
// RecyclerView that, while loading, shows a column of plain grey placeholder rows.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerView extends RecyclerView {
    private static final int PLACEHOLDER_ROWS = 10;
    private static final int PLACEHOLDER_COLOR = 0xFFE0E0E0;

    public ShimmerRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ShimmerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the adapter with the placeholder rows. */
    public void showShimmerAdapter() {
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
        setAdapter(new PlaceholderAdapter());
    }

    private static final class PlaceholderAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            float density = parent.getResources().getDisplayMetrics().density;
            View row = new View(parent.getContext());
            MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, parent.getResources().getDisplayMetrics()));
            params.setMargins((int) (16 * density), (int) (8 * density), (int) (16 * density), (int) (8 * density));
            row.setLayoutParams(new RecyclerView.LayoutParams(params));
            row.setBackgroundColor(PLACEHOLDER_COLOR);
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return PLACEHOLDER_ROWS;
        }
    }
}
