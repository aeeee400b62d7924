/*
 * Shows the bind-phone screen. It places the title below a transparent status bar and fills in the
 * old phone number from BindPhoneViewModel. Observers and click handlers go to BindPhoneAction
 * objects, which are each told by an integer which action to run. The bind button instead uses a
 * BindPhoneBindingAction that also receives the view binding.
 */
package com.daltano.android.b2b2c.module.account.bind.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.daltano.android.b2b2c.databinding.FragmentBindPhoneBinding
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.utils.dp2px

/**
 * 绑定手机
 */
class BindPhoneFragment : KLBaseVBFragment<FragmentBindPhoneBinding>() {

    /**
     * The view model is scoped to this fragment and created only on the first read of value, so
     * every getViewModel call returns the same instance.
     */
    private val viewModelLazy = viewModels<BindPhoneViewModel>()
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBindPhoneBinding
    = FragmentBindPhoneBinding.inflate(layoutInflater, container, false)

    override fun getViewModel(): BindPhoneViewModel = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //隐藏状态栏 目前是全局时空状态栏
        statusBarTransparent()
        binding.apply {
            // When the status bar reports a height, the title bar grows by that amount. For
            // example, a 72 px status bar with a dp2px(41) of 123 px gives a top padding of 72 and
            // a height of 195.
            val statusBarHeight = statusBarHeight()
            if (statusBarHeight > 0) {
                clTitle.setPadding(0, statusBarHeight, 0, 0)
                clTitle.layoutParams.height = dp2px(41) + statusBarHeight
            }
            //渲染界面
            getViewModel().phoneNumber?.let {phoneText ->
                tvOldPhone.text = phoneText
            }
            // 第二个参数选择要执行的动作
            getViewModel().step.observe(viewLifecycleOwner, BindPhoneAction(this@BindPhoneFragment, 4))
            // These observers are tied to viewLifecycleOwner, so they stop when the view is
            // destroyed and are attached again on each onViewCreated.
            getViewModel().countDown.observe(viewLifecycleOwner, BindPhoneAction(this@BindPhoneFragment, 5))
            getViewModel().loading.observe(viewLifecycleOwner, BindPhoneAction(this@BindPhoneFragment, 6))

            //回退
            ivBack.clickNoRepeat(action = BindPhoneAction(this@BindPhoneFragment, 2))
            //获取老手机验证码
            tvGetVerifyCodeOld.clickNoRepeat(action = BindPhoneAction(this@BindPhoneFragment, 0))
            //下一步
            tvNext.clickNoRepeat(action = BindPhoneAction(this@BindPhoneFragment, 3))
            //获取新手机验证码
            tvGetVerifyCode.clickNoRepeat(action = BindPhoneAction(this@BindPhoneFragment, 1))
            //绑定
            tvBind.clickNoRepeat(action = BindPhoneBindingAction(this@BindPhoneFragment, this))
        }
    }
}
