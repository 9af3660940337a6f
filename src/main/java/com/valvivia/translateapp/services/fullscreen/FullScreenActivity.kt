/*
 * CopiedService builds the launch intent with intent(), which keeps only nodes that have text and
 * pairs each text with its screen bounds at the same index. onCreate draws the empty boxes first,
 * then starts one background translation per text. Each result fills its own slot by index, so the
 * answers can arrive in any order. A tap anywhere closes the screen.
 */
package com.valvivia.translateapp.services.fullscreen

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DispatchRunnable
import app.support.LanguagePrefs
import app.translate.ResultCallback
import com.eztg.all.translator.R
import com.valvivia.translateapp.services.HierarchyView

/**
 * Shows the texts that CopiedService read from another app's screen, each translated into the
 * chosen target language and drawn where it stood. It covers the status bar, so it shows the time
 * (binding.e) and the date (binding.d) itself.
 */
class FullScreenActivity : AppCompatActivity() {
    lateinit var binding: FullScreenBinding
    /**
     * DispatchRunnable case 28 is posted to this main-thread handler. onDestroy empties its queue,
     * so nothing queued there runs after the screen closes.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.full_screen_activity)
        binding = FullScreenBinding(findViewById(R.id.flRoot))
        binding.root.setOnClickListener { finish() }
        handler.post(DispatchRunnable(this, 28))

        // Missing extras give empty lists, and the view then draws nothing.
        val texts = intent.getStringArrayListExtra(KEY_TEXTS) ?: arrayListOf()
        @Suppress("DEPRECATION")
        val bounds: List<Rect> = intent.getParcelableArrayListExtra<Rect>(KEY_BOUNDS) ?: arrayListOf()
        // Every slot starts as null, so each box stays empty until its translation arrives, and a
        // failed translation leaves its box empty.
        binding.hierarchyView.setItems(bounds, texts.map { null })
        // index ties each answer to its box, because answers from separate threads can come back
        // in any order.
        texts.forEachIndexed { index, text ->
            LanguagePrefs.translateInBackground(this, text, LanguagePrefs.getFromCode(), LanguagePrefs.getToCode(),
                ResultCallback { result -> binding.hierarchyView.setText(index, result as String?) })
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    class FullScreenBinding(val root: View) {
        @JvmField
        val d: View = root.findViewById(R.id.tvDate)

        @JvmField
        val e: View = root.findViewById(R.id.tvTime)

        @JvmField
        val hierarchyView: HierarchyView = root.findViewById(R.id.hierarchy_view)
    }

    companion object {
        const val KEY_TEXTS = "KEY_TEXTS"
        const val KEY_BOUNDS = "KEY_BOUNDS"

        /** The texts of [nodes] with their places on the screen. */
        fun intent(context: Context, nodes: List<AccessibilityNodeInfo?>): Intent {
            val texts = ArrayList<String>()
            val bounds = ArrayList<Rect>()
            for (node in nodes) {
                // Nodes that are null or have no text are skipped together with their rect, so
                // texts and bounds stay the same length.
                val text = node?.text?.toString() ?: continue
                val rect = Rect()
                // Bounds are taken in screen coordinates, and HierarchyView shifts them into its
                // own coordinates.
                node.getBoundsInScreen(rect)
                texts.add(text)
                bounds.add(rect)
            }
            return Intent(context, FullScreenActivity::class.java)
                .putStringArrayListExtra(KEY_TEXTS, texts)
                .putParcelableArrayListExtra(KEY_BOUNDS, bounds)
        }
    }
}
