// Stand-in for the Fragmentation library (me.yokeyword.fragmentation): only what this app calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

/**
 * A screen that lives in a fragment stack: it learns when the user sees it, answers the back key
 * and takes results from the screens it started.
 */
public interface ISupportFragment {

    /** start(): always push a new screen. */
    int STANDARD = 0;
    /** start(): do nothing when a screen of the same class is already on top. */
    int SINGLETOP = 1;
    /** start(): when a screen of the same class is in the stack, go back to it instead. */
    int SINGLETASK = 2;

    void onSupportVisible();

    void onSupportInvisible();

    boolean onBackPressedSupport();

    void setFragmentResult(int resultCode, Bundle bundle);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);
}
