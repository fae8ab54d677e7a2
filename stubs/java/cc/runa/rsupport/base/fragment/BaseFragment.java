/*
 * Stand-in for cc.runa.rsupport's base fragment: the lazy-load flag and the back-key hook that the
 * host activity asks before it handles back itself.
 */
package cc.runa.rsupport.base.fragment;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment<P> extends Fragment {

    public boolean requested;

    public void requestInfo() {
    }

    /**
     * @return true when the fragment has handled the back key itself
     */
    public boolean onBackPressed() {
        return false;
    }
}
