/*
 * Shows the points home screen: the current balance, a list of challenge tasks and up to three
 * product slots. Data is fetched from PointsApi on every onResume. onCreate sets up the header
 * fade on scroll, the record and mall entries, and an empty TaskAdapter built with jump as its
 * click callback. onResume later fills that adapter by casting the RecyclerView's adapter back to
 * TaskAdapter, so it relies on onCreate having installed it. Product taps open /points/mall with
 * the product's page URL passed as goodUrl.
 */
package com.vallenix.android.wuniu.mine.points

import unnamed.CoroutineConfig
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.retrofit.extension.await
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.wuniu.mine.databinding.WuniuPointsHomeActivityBinding
import com.vallenix.android.wuniu.mine.databinding.WuniuPointsHomeTaskItemBinding
import kotlinx.coroutines.launch
import unnamed.PointsTaskClickListener
import unnamed.BindingListAdapter
import unnamed.DisplayUtils
import unnamed.Router
import unnamed.SlideGestureHelper
import unnamed.SlideScrollChangeListener
import unnamed.UrlRequest
import unnamed.StatusBarUtils
import unnamed.load

/**
 * 积分首页
 */
@Route("/points/home")
class PointsHomeActivity : BaseActivity() {
  /**
   * Declared lateinit and never assigned in this class, so any read before it is set throws
   * UninitializedPropertyAccessException.
   */
  @ViewBinding
  private lateinit var binding: WuniuPointsHomeActivityBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    StatusBarUtils.immerse(window)

    // 隐藏和展示上方大渐变
    val slideGestureHelper = SlideGestureHelper(ScrollAlphaListener(binding))
    // 150dp converted to pixels; this is the scroll distance handed to SlideScrollChangeListener
    // together with the helper.
    val distance = DisplayUtils.dpToPx(150f)
    val scrollView = binding.scrollView
    // 只绑定一次滚动监听
    if (!slideGestureHelper.attached) {
      slideGestureHelper.attached = true
      // The helper wraps ScrollAlphaListener, whose onProgress writes the given progress into the
      // alpha of both header masks.
      scrollView.setOnScrollChangeListener(SlideScrollChangeListener(slideGestureHelper, distance))
    }
    // Both entries pass request code 0 to the router.
    binding.records.setOnClickListener { Router.router().open(this, "/points/record", 0) }
    binding.mallEntry.setOnClickListener { Router.router().open(this, "/points/mall", 0) }

    // 任务
    binding.recyclerView.layoutManager = LinearLayoutManager(this)
    // The adapter starts with no items; onResume supplies challengeTasks, which may be null.
    binding.recyclerView.adapter = TaskAdapter { jump(it) }
  }

  /**
   * Opens the task's route only when the task is unfinished and its link is not blank; a completed
   * task, or one whose jumpTo is "  ", does nothing.
   */
  private fun jump(task: PointsTask) {
    // 已完成，或者没有跳转链接，不跳转
    if (task.completed || task.jumpTo.isBlank()) {
      return
    }
    Router.router().open(this, task.jumpTo, 0)
  }

  /**
   * Refetches whenever the screen comes to the foreground, not only on first creation, so every
   * field below is re-rendered each time.
   */
  override fun onResume() {
    super.onResume()
    // The coroutine is bound to lifecycleScope, so it is cancelled when the activity is destroyed;
    // uncaught errors go to CoroutineConfig.handler.
    lifecycleScope.launch(CoroutineConfig.handler) {
      val data = PointsApi.DEFAULT.fetchHome()
      // If the request throws, none of the UI updates below run and the screen keeps its previous
      // content.
      val home = data.await()
      binding.run {
        // 积分
        points.text = home.currentPoints.toString()
        // 任务
        (binding.recyclerView.adapter as? TaskAdapter)?.setItems(home.challengeTasks)
        // 积分商品
        listOf(
          Triple(product0, product0Image, product0Title),
          Triple(product1, product1Image, product1Title),
          Triple(product2, product2Image, product2Title)
        ).forEachIndexed { index, (layout, image, title) ->
          val product = home.products?.getOrNull(index) ?: return@forEachIndexed
          // Reached only when a product exists at this index; with two products, slot 2 returns
          // early and keeps its earlier listener, image and title.
          layout.setOnClickListener {
            val router = Router.router()
            val builder = UrlRequest.Builder()
            builder.url = "/points/mall"
            // goodUrl matches the @RequestParam field of PointsMallActivity, which opens this URL
            // instead of the default mall page when it is not blank.
            builder.params.put("goodUrl", product.productH5Url)
            router.open(this@PointsHomeActivity, builder.build())
          }
          image.load(product.thumbnailImage)
          title.text = product.name
        }
      }
    }
  }


  /** 滑动时按进度调整上方渐变层的透明度 */
  class ScrollAlphaListener(private val binding: WuniuPointsHomeActivityBinding) :
    SlideGestureHelper.Listener {
    /**
     * Both masks get the same alpha, so they fade in and out together.
     */
    override fun onProgress(progress: Float) {
      binding.mask1.alpha = progress
      binding.mask2.alpha = progress
    }

    /**
     * Nothing happens on release; the masks keep the alpha from the last progress.
     */
    override fun onRelease() {
    }
  }

  /**
   * Binds each PointsTask into a WuniuPointsHomeTaskItemBinding row; itemClickListener holds the
   * callback given at construction.
   */
  class TaskAdapter(@JvmField val itemClickListener: (PointsTask) -> Unit) :
    BindingListAdapter<PointsTask, WuniuPointsHomeTaskItemBinding>(WuniuPointsHomeTaskItemBinding::class.java) {

    /**
     * Every view is set on every bind, because rows may be reused for different tasks.
     */
    override fun bind(binding: WuniuPointsHomeTaskItemBinding, task: PointsTask) {

      // icon
      binding.image.load(task.iconId)

      // 标题
      binding.title.text = task.name
      // 积分
      binding.points.text = "+${task.awardPoints}"
      // 进度
      val process = binding.process
      // 阈值为 1 时，不显示进度
      process.isVisible = task.threshold != 1
      // The text is filled even while hidden; progress 2 with threshold 5 shows "2/5".
      process.text = "${task.progress}/${task.threshold}"
      // 未完成按钮
      val unfinishedButton = binding.unfinishedButton
      // Exactly one of the two buttons is visible, chosen by completed.
      unfinishedButton.isVisible = !task.completed
      // 已完成按钮
      val finishedButton = binding.finishedButton
      finishedButton.isVisible = task.completed

      // The label matches jump, which ignores blank links: "未完成" when there is nothing to open,
      // "去完成" otherwise.
      unfinishedButton.text = if (task.jumpTo.isBlank()) "未完成" else "去完成"
      // Click handling is delegated to PointsTaskClickListener, which receives the adapter and the
      // row's task.
      binding.root.setOnClickListener(PointsTaskClickListener(this, task))
    }
  }
}
