/*
 * Holds only a Boolean LiveData, logoutLiveData, with no logic.
 */
package com.garrilix.tool2.base.module.mine.destory

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class LogoutViewModel: BaseViewModel() {

    val logoutLiveData = MutableLiveData<Boolean>()

}
