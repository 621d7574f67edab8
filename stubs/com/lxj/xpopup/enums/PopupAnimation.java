// Stand-in for XPopup's PopupAnimation (com.lxj.xpopup, not served): the animation the app names.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
