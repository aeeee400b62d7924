/*
 * Shows a paged list of product replies, filtered by four tabs that set viewModel.type to 0–3. A
 * tab tap stores the type, updates tab selection and reloads page 1. Reaching the list end through
 * LoadMoreAdapter raises pageNum and requests the next page. The replyList observer reads pageNum
 * to decide between replacing and appending, then toggles the empty view. pageNum must therefore
 * be set before each request whose answer it describes.
 */
package com.daltano.android.b2b2c.module.product.reply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.daltano.android.b2b2c.databinding.FragmentProductReplyListBinding
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.loadmore.LoadMoreAdapter
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.kts.visibleOrGone
import com.quanoto.street.infra.common.utils.dp2px

class ProductReplyListFragment: KLBaseVBFragment<FragmentProductReplyListBinding>() {
    val viewModel: ProductReplyListViewModel by viewModels<ProductReplyListViewModel>()

    override fun getViewModel(): KLBaseViewModel = viewModel

    /**
     * requireActivity needs an attached fragment, so this is first touched in onViewCreated.
     */
    private val replyAdapter:ProductReplyRcvAdapter by lazy {
        ProductReplyRcvAdapter(requireActivity())
    }

    /**
     * Each load-more request moves to the next page before asking for it, but not while the first
     * page is loading (its answer replaces the list). loadFirstPage resets paging to 1.
     */
    private val loadMoreAdapter by lazy{
        LoadMoreAdapter(this.replyAdapter){
            if (viewModel.isRefreshing) return@LoadMoreAdapter
            // 加载下一页
            pageNum++
            viewModel.productReplyList(pageNum)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProductReplyListBinding {
        return FragmentProductReplyListBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Shared by the load-more callback, loadFirstPage and the replyList observer; after two
     * load-mores from a fresh start it is 3.
     */
    private var pageNum = 1

    private fun updateEmptyState(){
        // Counts only reply rows from replyAdapter, not the wrapping load-more adapter.
        val isEmpty = replyAdapter.itemCount == 0
        binding.emptyView.root.visibleOrGone(isEmpty)
        binding.content.visibleOrGone(isEmpty.not())
    }

    private fun loadFirstPage(){
        pageNum = 1
        viewModel.productReplyList(pageNum)
    }

    private fun updateTabs(){
        binding.apply {
            // Exactly one tab is selected for types 0–3; any other type selects none.
            replyAll.isSelected = viewModel.type == 0
            replyGood.isSelected = viewModel.type == 1
            replyIn.isSelected = viewModel.type == 2
            replyPoor.isSelected = viewModel.type == 3
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarTransparent()
        binding.apply {
            val statusBarHeight = statusBarHeight()
            // With a zero height, the layout's own padding and height stay unchanged.
            if(statusBarHeight>0){
                titleLayout.setPadding(0,statusBarHeight,0,0)
                // For example, 41dp at 3x density is 123px, and adding a 72px status bar gives
                // 195px.
                titleLayout.layoutParams.height = 41.dp2px() + statusBarHeight
            }
            content.adapter = loadMoreAdapter
            updateTabs()
            // The request goes out before the observers below are registered; LiveData still
            // delivers its latest value once observed.
            loadFirstPage()

            // Changes to replyInfo only re-sync the tab selection here.
            viewModel.replyInfo.observe(viewLifecycleOwner) {
                updateTabs()
            }

            viewModel.replyList.observe(viewLifecycleOwner) {
                // Page 1 replaces the list, later pages are appended.
                replyAdapter.submitList(if (pageNum == 1) it.data else replyAdapter.items + it.data.orEmpty())
                updateEmptyState()
            }

            backIcon.clickNoRepeat { activity?.finish() }
            // The type is set before loadFirstPage so that the page-1 request uses the new filter.
            replyAll.clickNoRepeat {
                viewModel.type = 0
                updateTabs()
                loadFirstPage()
            }
            replyGood.clickNoRepeat {
                viewModel.type = 1
                updateTabs()
                loadFirstPage()
            }
            replyIn.clickNoRepeat {
                viewModel.type = 2
                updateTabs()
                loadFirstPage()
            }
            replyPoor.clickNoRepeat {
                viewModel.type = 3
                updateTabs()
                loadFirstPage()
            }

        }
    }

}
