/*
 * Shows a dialog with one button whose body is drawn by Compose. Callers fill a Builder with an
 * optional title, an optional message and one button, then call build(). The dialog's init
 * installs a ComposeView that renders HYSingleOperateDialogScreen from that same Builder. The
 * button's click handler receives the dialog itself, so the caller decides whether a click
 * dismisses it.
 */
package com.quanoto.street.infra.base.ui.components.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.activity.ComponentDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quanoto.street.infra.base.ui.compose.theme.KLTheme

/**
 * Composes a sample dialog whose button passes its own gradient modifier, so the default grey
 * 148x40 button styling is not used. It then shows the dialog.
 */
@Preview
@Composable
fun HYSingleDialogScreenPreview() {
    val dialog = KLSingleOperateDialog.Builder(LocalContext.current).setTitle("标题")
        .setMessage("同意授权官方显示该内容，如被显示，则会公开你的头像与昵称")
        .addButton(
            text = "确定",
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth()
                .padding(horizontal = 17.dp)
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(Color(0xFF04D46F), Color(0xFF1CC9FE))
                    ), shape = RoundedCornerShape(8.dp)
                )
                .clip(RoundedCornerShape(8.dp)),
            onClick = {}
        )
        .build()
    dialog.show()
}

/**
 * Reads the Builder's fields directly and lays them out top to bottom in a white card with 16dp
 * rounded corners: title, message, custom content, then the button. A null title, message or item
 * is skipped together with the spacer that goes with it.
 */
@Composable
fun HYSingleOperateDialogScreen(
    dialog: KLSingleOperateDialog, builder: KLSingleOperateDialog.Builder
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .widthIn(max = 330.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White), contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            builder.title?.let {
                Text(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    text = it,
                    color = KLTheme.colors.fontMain,
                    fontSize = 18.sp,
                    fontWeight = FontWeight(600),
                    textAlign = TextAlign.Center,
                )
            }
            builder.message?.let {
                // The spacer sits inside the let, so the 16dp gap appears only when a message
                // exists.
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    text = it,
                    color = KLTheme.colors.textSecondMainColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Center,
                )
            }
            if (builder.content != {}) {
                builder.content()
            }
            // With a null item no button or 24dp gap is drawn. Items made by addButton leave
            // bgColor and color null, so the button falls back to an F3F3F3 background and 181818
            // text.
            builder.item?.let {
                Spacer(modifier = Modifier.height(24.dp))
                SingleDialogButton(
                    text = it.text,
                    modifier = it.modifier,
                    backgroundColor = it.bgColor ?: Color(0xFFF3F3F3),
                    textColor = it.color ?: Color(0xFF181818),
                    onClick = { it.onClick(dialog) }
                )
            }
        }

    }
}

@Composable
fun SingleDialogButton(
    text: String,
    modifier: Modifier? = null,
    backgroundColor: Color = Color(0xFFF3F3F3),
    textColor: Color = Color(0xFF181818),
    onClick: () -> Unit = {}
) {
    // A caller-supplied modifier replaces the default button styling
    val bgModifier = modifier?.clickable { onClick() }
        ?: Modifier
            .background(color = backgroundColor, shape = RoundedCornerShape(8.dp))
            .size(148.dp, 40.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() }
    // When a caller modifier is given, backgroundColor is ignored but textColor still applies to
    // the centred label.
    Box(
        modifier = bgModifier, contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight(400)
        )
    }
}

/**
 * A dialog with one button whose content is HYSingleOperateDialogScreen; build it with [Builder].
 */
class KLSingleOperateDialog private constructor(context: Context, builder: Builder) : ComponentDialog(context) {

    /**
     * The view is built once, at construction, from the Builder passed in. ComponentDialog's
     * setContentView sets the lifecycle and saved-state owners that a ComposeView needs.
     */
    init {
        setContentView(ComposeView(context).apply {
            setContent { HYSingleOperateDialogScreen(this@KLSingleOperateDialog, builder) }
        })
        // A transparent window background means only the rounded white card is visible, not the
        // default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    /**
     * Holds the single button's label, optional replacement modifier, click handler and optional
     * colours. A null colour means the screen's default is used.
     */
    class Item(
        val text: String,
        val modifier: Modifier? = null,
        val onClick: (KLSingleOperateDialog) -> Unit,
        val bgColor: Color? = null,
        val color: Color? = null,
    )

    /**
     * The only way to create the dialog, because the constructor is private. Its public vars are
     * read directly by the screen when it composes.
     */
    class Builder(private val context: Context) {
        var title: String? = null
        var message: String? = null
        var content: @Composable () -> Unit = {}
        var item: Item? = null

        fun setTitle(title: String?) = apply { this.title = title }

        fun setMessage(message: String?) = apply { this.message = message }

        /**
         * Each call replaces any earlier item, so after repeated calls only the last button is
         * shown.
         */
        fun addButton(text: String, modifier: Modifier? = null, onClick: (KLSingleOperateDialog) -> Unit) =
            apply { item = Item(text, modifier, onClick) }

        /**
         * Passes this Builder itself to the dialog, so the dialog renders whatever the Builder's
         * fields hold at that point.
         */
        fun build() = KLSingleOperateDialog(context, this)
    }
}
