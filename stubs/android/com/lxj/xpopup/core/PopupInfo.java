// Stand-in for the XPopup library (com.lxj.xpopup): only what this app calls.
package com.lxj.xpopup.core;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

/** The options a popup is shown with (set through XPopup.Builder). */
public class PopupInfo {
    /** Widest the content may be, in pixels; 0 leaves it to the popup. */
    public int maxWidth = 0;
    public boolean hasShadowBg = true;
    public PopupAnimation popupAnimation = null;
    public PopupAnimator customAnimator = null;
    public boolean autoOpenSoftInput = false;
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean enableDrag = true;
    public boolean isMoveUpToKeyboard = true;
    public boolean autoDismiss = true;
}
