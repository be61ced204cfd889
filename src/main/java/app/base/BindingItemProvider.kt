/*
 * Item provider for a multi-type list adapter. It attaches a data binding to each new item view
 * and, on every bind, passes the item to that binding as the variable given by getVariableId().
 */
package app.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BindingItemProvider<T,V:ViewDataBinding> : BaseItemProvider<T>() {

    abstract fun getVariableId(): Int?

    override fun convert(helper: BaseViewHolder, item: T) {
        val binding: V? = DataBindingUtil.getBinding(helper.itemView)
        // 没有变量ID时不设置数据
        getVariableId()?.let { binding?.setVariable(it, item) }

    }

    /**
     * 创建viewHolder后调用
     * @param viewHolder VH
     * @param viewType Int
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // The binding is created here once per view holder, so convert can later fetch it with
        // getBinding.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)?.executePendingBindings()
    }
}
