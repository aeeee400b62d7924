/*
 * Composable helpers provide a click modifier that draws no press feedback, a color lookup that
 * overrides the alpha, and a pressed-state reader that holds the pressed state for a short time
 * after release. The pressed reader keeps a list of open presses and derives its state from
 * whether that list is empty.
 */
package com.quanoto.street.infra.base.ui.compose

import androidx.annotation.ColorRes
import androidx.annotation.IntRange
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import kotlinx.coroutines.delay

fun Modifier.clickableX(
    onClick: () -> Unit
): Modifier {
    // Passing a null indication means no ripple or highlight is drawn when pressed.
    return this.clickable(
        interactionSource = MutableInteractionSource(),
        indication = null,
        onClick = { onClick() }
    )
}

/**
 * Resolves the color through the current context, then replaces only its alpha byte. For example,
 * alpha 128 on opaque red gives half-transparent red.
 */
@Composable
@ReadOnlyComposable
fun colorResourceAlpha(@ColorRes id: Int, @IntRange(0, 255) alpha: Int) = Color(ColorUtils.setAlphaComponent(ContextCompat.getColor(LocalContext.current, id), alpha))

/**
 * Like collectIsPressedAsState, but releases and cancels only take effect after [ms] milliseconds.
 */
@Composable
fun InteractionSource.hyCollectIsPressedAsState(ms: Long = 30): State<Boolean> {
    val isPressed = remember { mutableStateOf(false) }
    // Keyed on the source, so a different source restarts collection.
    LaunchedEffect(this) {
        // Several overlapping presses keep the state true until every one is released or
        // cancelled.
        val interactions = mutableListOf<PressInteraction.Press>()
        this@hyCollectIsPressedAsState.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> {
                    interactions.add(interaction)
                }
                is PressInteraction.Release -> {
                    // The delay suspends the collector, so later interactions wait behind it. With
                    // ms = 30, a release at time 0 clears the pressed state at about 30 ms.
                    delay(ms)
                    interactions.remove(interaction.press)
                }
                is PressInteraction.Cancel -> {
                    delay(ms)
                    interactions.remove(interaction.press)
                }
            }
            // Recomputed after every interaction, including presses.
            isPressed.value = interactions.isNotEmpty()
        }
    }
    return isPressed
}
