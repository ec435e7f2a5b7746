package com.taltelin.mobile.fragments.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity

/**
 * Plays a video from its address, full screen, with the platform's media controls; closes when
 * the video ends.
 */
class VideoPlayerActivity : AppCompatActivity() {

    private lateinit var videoView: VideoView

    /**
     * Where playback stood, kept across recreation.
     */
    private var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_VIDEO_NAME)
        position = savedInstanceState?.getInt(STATE_POSITION) ?: 0

        videoView = VideoView(this)
        setContentView(
            FrameLayout(this).apply {
                addView(
                    videoView,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                    )
                )
            }
        )
        val mediaController = MediaController(this)
        mediaController.setAnchorView(videoView)
        videoView.setMediaController(mediaController)
        videoView.setOnCompletionListener { finish() }
        intent.getStringExtra(EXTRA_VIDEO_URL)?.let { videoView.setVideoURI(Uri.parse(it)) }
    }

    override fun onStart() {
        super.onStart()
        videoView.seekTo(position)
        videoView.start()
    }

    override fun onPause() {
        position = videoView.currentPosition
        super.onPause()
    }

    override fun onStop() {
        position = videoView.currentPosition
        videoView.pause()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_POSITION, position)
    }

    companion object {
        private const val EXTRA_VIDEO_NAME = "videoName"
        private const val EXTRA_VIDEO_URL = "videoUrl"
        private const val EXTRA_SOURCE = "source"
        private const val STATE_POSITION = "position"

        /**
         * The intent that plays the video.
         *
         * @param name the video's name, shown as title
         * @param videoUrl the video's address
         * @param source the feature the video is played from, for analytics ("WEEKLY_AD")
         */
        @JvmStatic
        fun createVideoPlayerIntent(context: Context?, name: String?, videoUrl: String?, source: String): Intent =
            Intent(context, VideoPlayerActivity::class.java)
                .putExtra(EXTRA_VIDEO_NAME, name)
                .putExtra(EXTRA_VIDEO_URL, videoUrl)
                .putExtra(EXTRA_SOURCE, source)
    }
}
