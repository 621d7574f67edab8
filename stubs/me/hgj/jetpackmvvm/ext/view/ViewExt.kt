// Stand-in for JetpackMvvm's view extensions (not served): the ones the app calls.
package me.hgj.jetpackmvvm.ext.view

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}
