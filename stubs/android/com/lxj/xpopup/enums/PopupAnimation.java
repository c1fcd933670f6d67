// Stand-in for the XPopup library (com.lxj.xpopup): only what this app calls.
package com.lxj.xpopup.enums;

/** How a popup comes in and goes out. */
public enum PopupAnimation {
    /** Grows from the centre while fading in; shrinks and fades out. */
    ScaleAlphaFromCenter
}
