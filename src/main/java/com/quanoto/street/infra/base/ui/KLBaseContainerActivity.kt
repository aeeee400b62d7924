/*
 * Hosts one fragment in a FrameLayout built in code. onCreate gives the container a generated id,
 * gets the fragment from createFragment, passes it the intent extras as arguments, commits it and
 * then calls cropFragmentSize; back handling goes to the stored fragment.
 */
package com.quanoto.street.infra.base.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

/**
 * 使用这个activity来装载Fragment，Activity的extras作为Fragment的arguments
 */
abstract class KLBaseContainerActivity : KLBaseActivity() {

    /**
     * Set in onCreate, and addFragment and changeFragment rely on it, so calling them earlier
     * targets id 0.
     */
    private var containerID: Int = 0
    lateinit var content: FrameLayout
    var fragment: KLBaseFragment? = null

    /**
     * 实现该方法设置裁剪大小之类
     */
    open fun cropFragmentSize(content: FrameLayout): FrameLayout {
        return content
    }

    override fun handleBackPressed(): Boolean {
        // Before a fragment is stored, the base activity handles back.
        val fragment = fragment ?: return super.handleBackPressed()
        // When the fragment consumes back, this returns false and super is skipped.
        return if (fragment.handleBackPress()) false else super.handleBackPressed()
    }

    override fun handleAllBack(): Boolean {
        // Throws if called before onCreate has stored the fragment.
        return fragment!!.handleAllBack()
    }

    abstract fun createFragment(): KLBaseFragment

    /**
     * The added fragment is not stored in fragment, so back handling still goes to the one from
     * createFragment.
     */
    fun addFragment(fragment: KLBaseFragment) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(containerID, fragment)
        beginTransaction.commitAllowingStateLoss()
    }

    fun changeFragment(fragment: KLBaseFragment) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.replace(containerID, fragment)
        beginTransaction.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = FrameLayout(this)
        containerID = View.generateViewId()
        content.id = containerID
        setContentView(content)
        fragment = createFragment()
        fragment!!.arguments = intent.extras
        supportFragmentManager.beginTransaction()
            .replace(content.id, fragment!!)
            .commitAllowingStateLoss()
        // Runs after the commit, and its returned layout is ignored.
        cropFragmentSize(content)
    }

}
