package com.garrilix.common2.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * Base activity of the tool screens: builds the subclass's view model and data binding from its
 * type arguments (the binding through its static inflate(LayoutInflater)), shows the binding's
 * root, then calls initView and createObserver.
 */
abstract class BaseToolVDActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Works only when the concrete class extends this one directly with both type arguments
        // given; a generic or deeper subclass breaks the cast.
        val typeArguments = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this).get(typeArguments[0] as Class<VM>)
        @Suppress("UNCHECKED_CAST")
        mDatabind = (typeArguments[1] as Class<DB>)
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DB
        // Set before the view is shown so LiveData bound in the layout follows this activity's
        // lifecycle.
        mDatabind.lifecycleOwner = this
        setContentView(mDatabind.root)
        initView(savedInstanceState)
        createObserver()
    }
}
