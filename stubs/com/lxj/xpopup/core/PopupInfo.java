// Stand-in for XPopup's PopupInfo (com.lxj.xpopup, not served): the settings a popup is shown with.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public PopupAnimation popupAnimation = PopupAnimation.ScaleAlphaFromCenter;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public int shadowBgColor = 0x7F000000;
    public int maxWidth;
    public int maxHeight;
}
