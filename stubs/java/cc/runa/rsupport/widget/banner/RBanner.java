/*
 * Stand-in for cc.runa.rsupport's banner: a ViewPager whose pages a ViewCreator makes and fills,
 * that reports taps on a page and, once startTurning has been called, moves to the next page
 * (after the last, back to the first) at that interval while it is attached.
 */
package cc.runa.rsupport.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class RBanner extends ViewPager {

    public interface ViewCreator<T> {
        View createView(Context context, int position);

        void updateUI(Context context, View view, int position, T data);
    }

    public interface OnPageClickListener {
        void onPageClick(int position, Object data);
    }

    private OnPageClickListener pageClickListener;
    private long turningMs;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, turningMs);
        }
    };

    public RBanner(Context context) {
        super(context);
    }

    public RBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setPages(ViewCreator<T> creator, List<T> data) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = creator.createView(getContext(), position);
                creator.updateUI(getContext(), page, position, data.get(position));
                page.setOnClickListener(v -> {
                    if (pageClickListener != null) {
                        pageClickListener.onPageClick(position, data.get(position));
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
    }

    public void startTurning(long ms) {
        turningMs = ms;
        removeCallbacks(turn);
        postDelayed(turn, ms);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turningMs > 0) {
            removeCallbacks(turn);
            postDelayed(turn, turningMs);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
