// Stand-in for the Fragmentation library (me.yokeyword.fragmentation): only what this app calls.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * An activity hosting a stack of {@link SupportFragment}s in its support FragmentManager. The back
 * key goes to the screen on top first, then pops the stack, then finishes the activity.
 */
public class SupportActivity extends AppCompatActivity {

    /** Puts the first screen into containerId (not on the back stack). */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment fragment = (Fragment) toFragment;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The root is not put on the back stack, unlike Fragmentation's loadRootFragment, which
        // adds it by default; so here zero back-stack steps means only the root remains.
        ft.add(containerId, fragment, SupportFragment.tagOf(fragment));
        SupportFragment.commitNow(getSupportFragmentManager(), ft);
    }

    /** The screen of this class that the activity holds, or null. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportFragment.findIn(getSupportFragmentManager(), fragmentClass);
    }

    /** Starts toFragment over the screen on top (in that screen's container). */
    public void start(ISupportFragment toFragment) {
        SupportFragment top = SupportFragment.topOf(getSupportFragmentManager());
        if (top != null) {
            top.start(toFragment);
        }
    }

    /** The screen the user sees on top of the activity's stack, or null. */
    public ISupportFragment getTopFragment() {
        return SupportFragment.topOf(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** Gives the back key to the top screen (and its visible children); else pops or finishes. */
    public void onBackPressedSupport() {
        if (SupportFragment.dispatchBackPressed(getSupportFragmentManager())) {
            return;
        }
        finish();
    }
}
