package com.quanoto.street.infra.base.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * ViewHolder rooted at the binding's root view, keeping the binding for typed access to its views.
 */
open class KLVBViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
