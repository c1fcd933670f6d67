// Stand-in for the Fragmentation library (me.yokeyword.fragmentation): only what this app calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * A screen in a fragment stack. start() adds the next screen to the same container of the same
 * FragmentManager, hides this one and puts the step on the back stack; pop() goes back. The screen
 * is "support visible" while it is resumed, not hidden, and its parent screen is visible.
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    private static int sTagCount;

    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    /** Set by startForResult on the screen that was started. */
    private SupportFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode;
    private Bundle mResultData;

    // ------------------------------------------------------------------ visibility

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLazyInitDone = false;
    }

    /**
     * Called once per view, the first time the screen becomes visible (after onActivityCreated,
     * before onSupportVisible): a hidden tab is set up only when it is first shown.
     */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isParentVisible() && !isHidden()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchSupportVisible(!hidden && isParentVisible());
        }
    }

    /** Called each time the user comes to see this screen. */
    public void onSupportVisible() {
    }

    /** Called each time this screen leaves the user's sight. */
    public void onSupportInvisible() {
    }

    private boolean isParentVisible() {
        Fragment parent = getParentFragment();
        if (parent == null) {
            return true;
        }
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).mSupportVisible;
        }
        return parent.isResumed() && !parent.isHidden();
    }

    private void dispatchSupportVisible(boolean visible) {
        if (mSupportVisible == visible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && child.isResumed() && !child.isHidden()) {
                    ((SupportFragment) child).dispatchSupportVisible(visible);
                }
            }
        }
        if (!visible) {
            onSupportInvisible();
        }
    }

    // ------------------------------------------------------------------ back key

    /** Return true when this screen handled the back key itself. */
    public boolean onBackPressedSupport() {
        return false;
    }

    // ------------------------------------------------------------------ results

    /** Result handed to the screen that called startForResult, when this one is closed. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    /** Receives what a screen started with startForResult set, once that screen is closed. */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closed by a pop (not by the activity going away): the caller gets the result.
        SupportFragment target = mResultTarget;
        if (target != null && isRemoving() && target.isAdded() && !target.isRemoving()) {
            mResultTarget = null;
            target.onFragmentResult(mRequestCode, mResultCode, mResultData);
        }
    }

    // ------------------------------------------------------------------ stack

    public void start(ISupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        FragmentManager fm = getParentFragmentManager();
        Fragment to = (Fragment) toFragment;
        // SINGLETOP and SINGLETASK drop toFragment and give the found screen none of its
        // arguments, unlike Fragmentation, which hands them to that screen's onNewBundle.
        if (launchMode == SINGLETOP) {
            SupportFragment top = topOf(fm);
            if (top != null && top.getClass() == to.getClass()) {
                return;
            }
        } else if (launchMode == SINGLETASK) {
            Fragment existing = findIn(fm, to.getClass());
            if (existing != null) {
                popTo(fm, existing);
                return;
            }
        }
        // No animations are set on start or pop in this stub, unlike Fragmentation, which animates
        // them by default.
        FragmentTransaction ft = fm.beginTransaction();
        String tag = tagOf(to);
        ft.add(getId(), to, tag);
        ft.hide(this);
        ft.addToBackStack(tag);
        commit(fm, ft);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragment to = (SupportFragment) toFragment;
        to.mResultTarget = this;
        to.mRequestCode = requestCode;
        start(toFragment);
    }

    /** Starts toFragment in place of this screen, which leaves the stack. */
    public void startWithPop(ISupportFragment toFragment) {
        FragmentManager fm = getParentFragmentManager();
        int count = fm.getBackStackEntryCount();
        if (count > 0 && getTag() != null && getTag().equals(fm.getBackStackEntryAt(count - 1).getName())) {
            int containerId = getId();
            fm.popBackStack();
            executePending(fm);
            SupportFragment below = topOf(fm);
            if (below != null && below.getId() == containerId) {
                below.start(toFragment);
                return;
            }
        }
        Fragment to = (Fragment) toFragment;
        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(this);
        ft.add(getId(), to, tagOf(to));
        commit(fm, ft);
    }

    /** Closes this screen: back to the one it covered. */
    public void pop() {
        FragmentManager fm = getParentFragmentManager();
        fm.popBackStack();
        executePending(fm);
    }

    /** The screen the user sees on top of this screen's FragmentManager. */
    public ISupportFragment getTopFragment() {
        return topOf(getParentFragmentManager());
    }

    /** Puts the first child screen into containerId of this screen's layout. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment fragment = (Fragment) toFragment;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(containerId, fragment, tagOf(fragment));
        commitNow(getChildFragmentManager(), ft);
    }

    /** Adds sibling child screens into containerId; the one at showPosition shows, the rest hide. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            ft.add(containerId, fragment, tagOf(fragment));
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        commitNow(getChildFragmentManager(), ft);
    }

    /** Shows showFragment and hides every other sibling. */
    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    /** Shows showFragment and hides hideFragment (or, when null, every other sibling). */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        Fragment show = (Fragment) showFragment;
        if (show == hideFragment) {
            return;
        }
        FragmentManager fm = show.getParentFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.show(show);
        if (hideFragment != null) {
            ft.hide((Fragment) hideFragment);
        } else {
            for (Fragment fragment : fm.getFragments()) {
                if (fragment != show && fragment.getId() == show.getId()) {
                    ft.hide(fragment);
                }
            }
        }
        commitNow(fm, ft);
    }

    /** The screen of this class among this screen's children or siblings, or null. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        T found = findIn(getChildFragmentManager(), fragmentClass);
        return found != null ? found : findIn(getParentFragmentManager(), fragmentClass);
    }

    // ------------------------------------------------------------------ helpers (also for SupportActivity)

    static String tagOf(Fragment fragment) {
        // Each instance gets a unique tag from a counter, unlike Fragmentation, which tags a
        // screen by its class name alone, so a lookup by class-name tag finds nothing here.
        return fragment.getClass().getName() + "#" + (++sTagCount);
    }

    @SuppressWarnings("unchecked")
    static <T> T findIn(FragmentManager fm, Class<?> fragmentClass) {
        for (Fragment fragment : fm.getFragments()) {
            if (fragment.getClass() == fragmentClass && !fragment.isRemoving()) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** The last added screen that is not hidden. */
    static SupportFragment topOf(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isAdded() && !fragment.isHidden()
                    && !fragment.isRemoving()) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }

    /** Back key: the top screen's visible children first, then the screen, then its stack. */
    static boolean dispatchBackPressed(FragmentManager fm) {
        SupportFragment top = topOf(fm);
        if (top == null) {
            return false;
        }
        if (dispatchBackPressed(top.getChildFragmentManager())) {
            return true;
        }
        if (top.onBackPressedSupport()) {
            return true;
        }
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            executePending(fm);
            return true;
        }
        return false;
    }

    /** Pops every step above the one that added target (all steps when target is a root). */
    private static void popTo(FragmentManager fm, Fragment target) {
        String name = null;
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            if (target.getTag() != null && target.getTag().equals(fm.getBackStackEntryAt(i).getName())) {
                name = target.getTag();
            }
        }
        if (name != null) {
            fm.popBackStack(name, 0);
        } else {
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        executePending(fm);
    }

    static void commitNow(FragmentManager fm, FragmentTransaction ft) {
        if (fm.isStateSaved()) {
            ft.commitAllowingStateLoss();
        } else {
            ft.commitNow();
        }
    }

    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        executePending(fm);
    }

    /** Runs the queued steps now, unless the manager is in the middle of running steps itself. */
    private static void executePending(FragmentManager fm) {
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException busy) {
            // Already executing: the queued steps run when the current ones finish.
        }
    }
}
