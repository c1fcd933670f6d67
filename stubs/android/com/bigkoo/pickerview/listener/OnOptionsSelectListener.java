// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): only what this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** The picker's confirm button was tapped: the chosen index of each wheel. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
