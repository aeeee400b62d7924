/*
 * Builds the personal profile editing screen on a view binding: it pads the title bar under a
 * transparent status bar and wires clicks for back, avatar, sex, birthday, city and save to
 * FragmentActionHandler or BindingActionHandler, each told apart by an integer code. Nickname
 * typing is written straight into the view model's editable user info, which the city picker also
 * reads to preselect the current value. The view model's address list is observed with a
 * FragmentActionHandler, and showAddressPicker opens a province and city picker whose result goes
 * to AddressPickCallback.
 */
package com.daltano.android.b2b2c.module.account.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.daltano.android.b2b2c.databinding.FragmentPersonalProfileBinding
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.components.wheelpicker.entity.Province
import com.quanoto.street.infra.base.ui.components.wheelpicker.picker.AddressPicker
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.utils.dp2px

/**
 * 个人资料Fragment
 */
class PersonalProfileFragment : KLBaseVBFragment<FragmentPersonalProfileBinding>() {


    /**
     * The JVM getter is renamed because a property named viewModel would otherwise compile to
     * getViewModel(), clashing with the overriding function below.
     */
    @get:JvmName("profileViewModel")
    private val viewModel by viewModels<PersonalProfileViewModel>()


    /**
     * Returns the fragment-scoped instance created lazily by the viewModels delegate, so callbacks
     * holding the fragment share the same state.
     */
    override fun getViewModel(): PersonalProfileViewModel = viewModel


    /**
     * attachToParent is false because the fragment manager attaches the returned root view itself.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPersonalProfileBinding =
        FragmentPersonalProfileBinding.inflate(layoutInflater, container, false)


    /**
     * 所在城市选择器
     */
    fun showAddressPicker(data: ArrayList<Province>) {
        // Nothing is shown if the fragment is detached (activity is null) or the province list is
        // empty.
        activity?.let { activity ->
            if (data.isNotEmpty()) {
                val picker = AddressPicker(activity, data).apply {
                    //设置显示的行数
                    setOffset(4)
                    // Hiding the county column leaves the two columns that the two weights below
                    // divide.
                    setHideCounty(true)
                    //设置标题
                    setTitleText("所在城市")
                    //设置分栏比例
                    setColumnWeight(1 / 3f, 1 / 3f)
                }
                val profile = viewModel.getEditUserInfo()
                // Preselects only when both fields are non-null and non-empty; otherwise the
                // picker opens on its default position.
                if (!TextUtils.isEmpty(profile.province) && !TextUtils.isEmpty(profile.city)) {
                    picker.setSelectedItem(profile.province, profile.city)
                }
                picker.setOnAddressPickListener(AddressPickCallback(this))
                picker.show()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        //设置沉浸式状态栏
        statusBarTransparent()

        //绑定View事件，包括观察LiveData
        val viewBinding = binding as FragmentPersonalProfileBinding

        //获取状态栏高度
        val statusBarHeight = statusBarHeight()
        // With a height of 0 the title bar keeps its layout padding and height; otherwise, if
        // statusBarHeight is 72 and dp2px(41) returns 123, the bar becomes 195 tall with 72 of top
        // padding.
        if (statusBarHeight > 0) {
            viewBinding.clTitle.apply {
                setPadding(0, statusBarHeight, 0, 0)
                layoutParams.height = statusBarHeight + dp2px(41)
            }
        }

        //标题栏设置
        viewBinding.backImage.clickNoRepeat(
            action = FragmentActionHandler(
                this,
                2
            )
        )

        //选择头像
        viewBinding.userAvatar.clickNoRepeat(
            action = BindingActionHandler(
                this,
                viewBinding,
                0
            )
        )

        //昵称
        viewBinding.nickNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs on every edit, so the view model always holds the field's full current text
            // rather than a delta.
            override fun afterTextChanged(s: Editable?) {
                val newText = s.toString()
                viewModel.getEditUserInfo().nickname = newText
            }

        })

        //选择性别
        viewBinding.sexItem.clickNoRepeat(
            action = BindingActionHandler(
                this,
                viewBinding,
                1
            )
        )

        //选择生日
        viewBinding.birthdayItem.clickNoRepeat(
            action = BindingActionHandler(
                this,
                viewBinding,
                2
            )
        )

        //选择所在城市
        viewBinding.addressItem.clickNoRepeat(
            action = BindingActionHandler(
                this,
                viewBinding,
                3
            )
        )

        //保存修改
        viewBinding.saveChangeText.clickNoRepeat(
            action = FragmentActionHandler(
                this,
                0
            )
        )


        // Bound to the view lifecycle so the observer is removed when the view is destroyed and
        // not duplicated when it is recreated.
        viewModel.addressList.observe(
            viewLifecycleOwner,
            FragmentActionHandler(this, 1)
        )

    }

}
