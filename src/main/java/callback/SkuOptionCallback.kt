package callback

import android.view.View
import com.quanoto.street.deps.service.model.response.Option

/**
 * Tap on a SKU option row: [onOptionClick] gets the row's index; the adapters invoke it with the tapped
 * view, index and option. A tap on an option's preview icon goes to [onPreview].
 */
fun interface SkuOptionCallback {
    fun onOptionClick(index: Int)

    operator fun invoke(view: View, index: Int, option: Option) = onOptionClick(index)

    fun onPreview(option: Option) {}
}
