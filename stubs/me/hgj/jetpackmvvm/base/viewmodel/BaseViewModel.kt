// Stand-in for JetpackMvvm's BaseViewModel (com.github.hegaojian:JetpackMvvm, not served): the
// androidx ViewModel that the app's view models extend.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
