/*
 * Stand-in for cc.runa.rsupport's spacing for a StaggeredGridLayoutManager: the same gap (in px)
 * between the columns, at both sides, above the first row and below every item.
 */
package cc.runa.rsupport.widget.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggerItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public StaggerItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int span = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        // each column gives up the same width: the gaps come out equal
        outRect.left = space * (spanCount - span) / spanCount;
        outRect.right = space * (span + 1) / spanCount;
        outRect.top = parent.getChildAdapterPosition(view) < spanCount ? space : 0;
        outRect.bottom = space;
    }
}
