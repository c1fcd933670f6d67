// Stand-in for the XPopup library (com.lxj.xpopup): only what this app calls.
package com.lxj.xpopup.interfaces;

/** A row of a list popup was tapped. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
