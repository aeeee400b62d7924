/*
 * Shows a modal Android dialog whose body is drawn with Jetpack Compose. Builder collects a title,
 * a message, optional custom content and buttons, and build() creates a KLAlertDialog. Its init
 * hosts a ComposeView that renders HYAlertDialogScreen from that same builder. The screen draws
 * each present part in order and lays the buttons out as DialogButtons. Each button click passes
 * the dialog to its Item's callback, and each Item's enabled MutableState dims its button and
 * blocks its clicks.
 */
package com.quanoto.street.infra.base.ui.components.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.activity.ComponentDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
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
 * Draws a fixed 115x35 dp pill with 18 dp corners. A non-null brush paints the background and
 * backgroundColor is then ignored. Because enabled is read as Compose state, flipping its value
 * recomposes the button at 30% opacity and makes clicks do nothing.
 */
@Composable
fun DialogButton(
    text: String,
    brush: Brush? = null,
    backgroundColor: Color = Color(0xFFCAB1FF),
    textColor: Color = Color.White,
    enabled: MutableState<Boolean> = mutableStateOf(true),
    onClick: () -> Unit = {}
) {

    // clip comes before clickable, so the press ripple stays inside the rounded shape. A disabled
    // button still receives the tap and shows the ripple, but the handler returns before calling
    // onClick.
    Box(
        modifier = Modifier
            .then(
                if (null != brush) Modifier
                    .background(brush, shape = RoundedCornerShape(18.dp))
                else Modifier
                    .background(backgroundColor, shape = RoundedCornerShape(18.dp))
            )
            .size(width = 115.dp, height = 35.dp)
            .alpha(
                if (enabled.value) 1.0f else 0.3f,
            )
            .clip(RoundedCornerShape(18.dp))
            .clickable(
                onClick = {
                    if (!enabled.value) return@clickable
                    onClick()
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // The label is 15 sp at weight 500, so text longer than the 115 dp width is not given
        // extra room.
        Text(
            text = text,
            color = textColor,
            fontSize = 15.sp,
            fontWeight = FontWeight(500),
        )
    }
}

@Preview
@Composable
fun DialogButtonPreview() {
    // Uses the default solid lilac background because no brush is passed.
    DialogButton(text = "确定")
}

/**
 * Builds two layers: an outer frame at most 290 dp wide with a translucent fill, a 1 dp white
 * border and 5 dp padding, and a white rounded card inside it. The builder's fields are read while
 * composing.
 */
@Composable
internal fun HYAlertDialogScreen(dialog: KLAlertDialog, builder: KLAlertDialog.Builder) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .widthIn(max = 290.dp)
            .clip(RoundedCornerShape(22.dp))
            .background(Color(0x34F8F7F9))
            .border(1.dp, color = Color.White, shape = RoundedCornerShape(22.dp))
            .padding(5.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(22.dp))
                .background(Color.White),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The title is drawn only when it is non-null, and it is always centred whatever
                // builder.textAlign says.
                builder.title?.let { title ->
                    Text(
                        text = title,
                        modifier = Modifier.padding(horizontal = 24.dp),
                        color = KLTheme.colors.textSecondMainColor,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.W500,
                        textAlign = TextAlign.Center,
                    )
                }

                // The 15 dp spacer is tied to the message, so a dialog without a message has no
                // gap under the title.
                builder.message?.let { msg ->
                    Spacer(Modifier.height(15.dp))
                    Text(
                        text = msg,
                        modifier = Modifier.padding(horizontal = 17.dp),
                        color = KLTheme.colors.textSecondMainColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(400),
                        textAlign = builder.textAlign,
                    )
                }

                if (builder.content != {}) {
                    builder.content()
                }

                // Buttons are read by index 0 and 1 only. With one item a single button is drawn,
                // with two or more items the first two are drawn, and any further items are not
                // shown.
                if (builder.items.isNotEmpty()) {
                    Spacer(Modifier.height(20.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // In the single-button case a gradient brush is always passed. That brush
                        // therefore paints the button, so the item's own brush and bgColor do not
                        // change its look.
                        if (1 == builder.items.size) {
                            val item = builder.items[0]
                            DialogButton(
                                text = item.text,
                                brush = Brush.linearGradient(
                                    listOf(
                                        Color(0xFFBC79FF), Color(0xFF8668F9)
                                    )
                                ),
                                backgroundColor = item.bgColor ?: Color(0xFF8668F9),
                                textColor = item.color ?: Color.White,
                                enabled = item.enabled,
                                onClick = { builder.items[0].onClick(dialog) }
                            )
                        } else {
                            // The left button uses the item's own brush if it has one. Otherwise
                            // it uses its bgColor, falling back to light lilac.
                            val item = builder.items[0]
                            DialogButton(
                                text = item.text,
                                brush = item.brush,
                                backgroundColor = item.bgColor ?: Color(0xFFCAB1FF),
                                textColor = item.color ?: Color.White,
                                enabled = item.enabled,
                                onClick = { builder.items[0].onClick(dialog) }
                            )
                            Spacer(modifier = Modifier.width(10.dp))
                            // The right button always gets the purple gradient, starting at offset
                            // (10, -30). The first button added appears on the left and the second
                            // on the right.
                            val item2 = builder.items[1]
                            DialogButton(
                                text = item2.text,
                                brush = Brush.linearGradient(
                                    listOf(
                                        Color(0xFFBC79FF), Color(0xFF8668F9)
                                    ),
                                    start = Offset(10f, -30f)
                                ),
                                backgroundColor = item2.bgColor ?: Color(0xFFF3F3F3),
                                textColor = item2.color ?: Color.White,
                                enabled = item2.enabled,
                                onClick = { builder.items[1].onClick(dialog) }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds and shows a dialog with a title, a message and two buttons whose callbacks are empty.
 */
@Preview
@Composable
fun HYAlertDialogScreenPreview() {
    val context = LocalContext.current
    KLAlertDialog.Builder(context)
        .setTitle("标题")
        .setMessage("同意授权官方显示该内容至发现页，如被显示，则会公开你的头像与昵称")
        .addButton("确定", onClick = {

        })
        .addButton("取消", onClick = {

        })
        .build()
        .show()
}

/**
 * A dialog whose content is HYAlertDialogScreen; build it with [Builder].
 */
class KLAlertDialog private constructor(context: Context, builder: Builder) : ComponentDialog(context) {

    /**
     * Runs in the constructor, so the content is in place before show() is called.
     */
    init {
        setContentView(ComposeView(context).apply {
            // Passes this dialog in, so button callbacks can act on the dialog that hosts them.
            setContent { HYAlertDialogScreen(this@KLAlertDialog, builder) }
        })
        // A transparent window background keeps the default dialog background from showing around
        // the rounded frame.
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    /**
     * Describes one button. addButton fills in only text and onClick, so brush, bgColor and color
     * stay null and enabled starts as true. Holding on to enabled lets a caller toggle the button
     * while the dialog is showing.
     */
    class Item(
        val text: String,
        val onClick: (KLAlertDialog) -> Unit,
        val brush: Brush? = null,
        val bgColor: Color? = null,
        val color: Color? = null,
        val enabled: MutableState<Boolean> = mutableStateOf(true),
    )

    /**
     * Holds mutable settings that the screen reads directly. textAlign and content have no setter
     * methods and are assigned as properties. The setters return the builder, so calls can be
     * chained.
     */
    class Builder(private val context: Context) {
        var title: String? = null
        var message: String? = null
        var textAlign: TextAlign = TextAlign.Center
        var content: @Composable () -> Unit = {}
        /**
         * The order of addButton calls fixes each button's position in the row.
         */
        val items = mutableListOf<Item>()

        fun setTitle(title: String?) = apply { this.title = title }

        fun setMessage(message: String?) = apply { this.message = message }

        fun addButton(text: String, onClick: (KLAlertDialog) -> Unit) = apply { items.add(Item(text, onClick)) }

        /**
         * Each call creates a new dialog that shares this builder, so changes to the builder are
         * seen by every dialog built from it the next time it composes.
         */
        fun build() = KLAlertDialog(context, this)
    }
}
