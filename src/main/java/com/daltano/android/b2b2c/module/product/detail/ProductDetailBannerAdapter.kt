/*
 * Binds banner pages for the product detail screen. Image URLs show only a cover, while .mp4 and
 * .wav URLs also get a player view. The adapter keeps one ExoPlayer at a time: each call to
 * setupPlayerView releases the old player and builds a new one, and the mute flag carries over
 * between players. Player callbacks switch the owner fragment's banner auto-scroll off while media
 * plays and back on when it stops. The first item starts playing automatically only when
 * lastPosition holds -1 at bind time.
 */
package com.daltano.android.b2b2c.module.product.detail

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.ItemProductDetailBannerBinding
import com.quanoto.street.infra.common.App
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.visible
import com.quanoto.street.infra.glide.ImageLoadUtil
import com.quanoto.street.infra.log.KLLog
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class ProductDetailBannerAdapter : BaseBannerAdapter<String>() {

    /**
     * The single live player, replaced every time a media item is bound or re-armed.
     */
    var player: ExoPlayer? = null

    /**
     * Set to the position of each bound media item; the auto-play check in bindData fires only
     * while this holds -1, and the default of 0 does not.
     */
    var lastPosition: Int = 0

    /** Whether the player was playing when the screen stopped, so it resumes on return. */
    var wasPlaying: Boolean = false

    private var autoPlayEnabled: Boolean = false

    /**
     * Kept on the adapter so that every newly built player starts at the current mute volume.
     */
    private var muted: Boolean = false

    var owner: ProductDetailsFragment? = null


    interface PlayListener

    fun setupPlayerView(binding: ItemProductDetailBannerBinding, playUrl: String) {
        // After release, an earlier page's playView can still point at the dead player; the click
        // handler detects this by comparing references.
        player?.release()
        player = null

        val newPlayer = ExoPlayer.Builder(App.getContext()).build().apply {
            val mediaItem = MediaItem.fromUri(Uri.parse(playUrl))
            setMediaItem(mediaItem)
            repeatMode = Player.REPEAT_MODE_OFF
            volume = if (muted) 0f else 1f
            // prepare buffers the media, but playback waits for an explicit play() call.
            playWhenReady = false
            prepare()
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // With REPEAT_MODE_OFF playback reaches STATE_ENDED, and the page then returns
                    // to its cover and play button.
                    if (playbackState == Player.STATE_ENDED) {
                        // 视频播放完成后，重置到初始状态
                        binding.ivProductCover.visible()
                        // 正中央播放按钮显示
                        binding.ivPlayPause.visible()

                    }
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {

                    // 根据播放状态更新轮播配置
                    owner?.let {
                        it.mBvpBanner.apply {
                            // This keeps the banner from swiping away mid-video; for example, a
                            // pause gives setAutoPlay(true) plus setCanLoop(true).
                            setAutoPlay(!isPlaying)
                            if (!isPlaying) {
                                setCanLoop(true)
                            }
                        }
                    }

                    if (isPlaying) {
                        // 播放按钮消失
                        binding.ivPlayPause.gone()
                    } else {
                        // 未播放时显示播放按钮
                        binding.ivPlayPause.visible()

                        // 播放器处于空闲状态时，显示封面
                        if (player?.playbackState == Player.STATE_IDLE) {
                            binding.ivProductCover.visible()
                        }

                    }
                }

            })
        }
        this.player = newPlayer
        val playerView = binding.playView
        playerView.player = newPlayer
        // requireViewById throws if the player view's layout has no iv_switch_mute.
        val switchMute = playerView.requireViewById<ImageView>(R.id.iv_switch_mute).also {
            it.setImageResource(if (muted) R.drawable.ic_state_mute else R.drawable.ic_state_unmuted)
        }
        // 切换静音状态
        switchMute.clickNoRepeat {
            muted = !muted
            switchMute.setImageResource(if (muted) R.drawable.ic_state_mute else R.drawable.ic_state_unmuted)
            // Only the current player changes volume here; players built later read muted when
            // they are created.
            player?.volume = if (muted) 0f else 1f
        }

        val setFullScreen = playerView.requireViewById<ImageView>(R.id.iv_fullscreen_toggle)
    }

    override fun bindData(holder: BaseViewHolder<String>?, data: String?, position: Int) {
        if (holder !is ViewBindingViewHolder) return
        data?.let { data ->
            val binding = holder.binding
            ImageLoadUtil.loadImage(data, binding.ivProductCover)
            // The suffix check is case-sensitive, so a URL ending in ".MP4" takes the image-only
            // branch.
            val isMp4 = data.endsWith(".mp4")
            val playView = binding.playView

            val cover = binding.ivProductCover
            val playPause = binding.ivPlayPause

            if (isMp4 || data.endsWith(".wav")) {
                playView.visible()
                // 设置播放器数据源
                setupPlayerView(binding,data)

                KLLog.d("bindData:-------$position ")
                // 正中央播放按钮显示
                playPause.visible()
                // 封面显示
                cover.visible()
                // 点击播放按钮切换播放状态
                playPause.clickNoRepeat {
                    // This rebuilds the player when this page no longer owns it, for example after
                    // another video page was bound since.
                    if (player == null || binding.playView.player !== player) {
                        setupPlayerView(binding, data)
                    }
                    player?.let { currentPlayer ->
                        if (currentPlayer.isPlaying) {
                            currentPlayer.pause()
                        } else {
                            binding.ivProductCover.gone()
                            currentPlayer.play()
                        }
                    }
                }
                // 第一次进入时自动触发第一项的播放
                if (lastPosition == -1 && position == 0) {
                    // performClick runs the click listener just set, which hides the cover and
                    // starts playback.
                    playPause.performClick()
                }
                lastPosition = position
            } else {
                cover.visible()
                playView.gone()
                playPause.gone()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_product_detail_banner
    }


    override fun createViewHolder(parent: ViewGroup?, itemView: View): BaseViewHolder<String> {
        val binding = ItemProductDetailBannerBinding.bind(itemView)
        // bindData ignores any holder that is not a ViewBindingViewHolder, so the binding must be
        // attached here.
        val holder = ViewBindingViewHolder(binding.root)
        holder.binding = binding
        return holder
    }


}
