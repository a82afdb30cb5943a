/*
 * Shows the question-search results for an image passed in as a route parameter. onCreate checks
 * the image value, sets up the result pager, numbered tabs and empty view, shows a loading dialog
 * and hands the image to Glide. loadImage, given the decoded bitmap, saves a remote image to a
 * local JPEG and points image at that file. search then uploads the file as multipart form data on
 * the IO dispatcher, refills searchResults, deletes the temporary file and refreshes the pager and
 * empty view on the main thread. addFavorite reads searchResults at the pager's current position,
 * so it depends on a finished search.
 */
package com.vallenix.android.wuniu.search.question.search

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.common.BaseRuntime
import com.vallenix.android.retrofit.extension.await
import com.vallenix.android.retrofit.extension.awaitBody
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.ui.shadow.ShadowButton
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.wuniu.search.question.ImageSearchResult
import com.vallenix.android.wuniu.search.question.R
import com.vallenix.android.wuniu.search.question.SearchQuestionItem
import com.vallenix.android.wuniu.search.question.databinding.WuniuQuestionSearchActivityBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.io.FileOutputStream
import unnamed.ActivityClickListener
import unnamed.DisplayUtils
import unnamed.SearchClickListener
import unnamed.QuestionApi
import unnamed.SearchApi
import unnamed.SearchBindingClickListener
import unnamed.SearchResultPagerAdapter
import unnamed.StoragePaths
import unnamed.TabFocusListener
import unnamed.CoroutineConfig

@Route("/question/search")
class SearchActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @ViewBinding
    lateinit var binding: WuniuQuestionSearchActivityBinding

    private lateinit var adapter: SearchResultPagerAdapter

    @RequestParam
    lateinit var image: String

    /**
     * Current results in pager order; position N in the view pager shows searchResults[N], and
     * addFavorite relies on that mapping.
     */
    val searchResults = ArrayList<SearchQuestionItem>()

    /**
     * Set only while a downloaded image sits on disk; searchImage clears it after deleting the
     * file.
     */
    private var tempImagePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no image the activity only shows a toast and returns, so no views are wired and no
        // search starts.
        if (StringUtils.isEmpty(image)) {
            val illegalCall = R.string.illegal_call
            val message = try {
                // If the resource cannot be found, the catch below shows the numeric resource id
                // as text instead.
                StringUtils.format(Utils.getApp().getString(illegalCall))
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
                illegalCall.toString()
            }
            ToastUtils.showShort(message)
            return
        }
        binding.bindClickListeners()
        // The adapter is stored in the field before it is attached, because updateSearchResults
        // later writes items into that same instance.
        attachAdapter(binding, SearchResultPagerAdapter(this).also { adapter = it })
        initViewPager(binding)
        initEmptyLayout()
        dialogManager.showLoading(this, "")
        Glide.with(this)
            .asBitmap()
            .load(image)
            .placeholder(R.drawable.wuniu_image_placeholder)
            .listener(SearchImageLoadListener(this))
            .into(binding.searchImage)
    }

    private fun WuniuQuestionSearchActivityBinding.bindClickListeners() {
        searchImage.setOnClickListener(SearchBindingClickListener(2, this@SearchActivity, this))
        addFavoriteButton.setOnClickListener(SearchActionClickListener(this@SearchActivity, this))
        searchAgainButton.setOnClickListener(ActivityClickListener(this@SearchActivity, 2))
    }

    // Adds the question currently shown in the pager.
    fun addFavorite(binding: WuniuQuestionSearchActivityBinding) {
        lifecycleScope.launch(CoroutineConfig.handler) {
            // Requires an entry at the pager's current index; before results arrive, or when there
            // are none, this indexing throws.
            val item = searchResults[binding.viewPager.currentItem]
            QuestionApi.collectQuestion(item.encodeCheckInfo, 7012)
                .await()
            ToastUtils.showShort("添加成功")
        }
    }

    private fun attachAdapter(
        binding: WuniuQuestionSearchActivityBinding,
        adapter: SearchResultPagerAdapter?
    ) {
        binding.viewPager.adapter = adapter
    }

    private fun initViewPager(binding: WuniuQuestionSearchActivityBinding) {
        binding.coordinator.outlineProvider = ViewOutlineProvider.BOUNDS
        binding.appBar.outlineProvider = null
        // Each tab gets a 62 by 33 dp ShadowButton labelled with its 1-based position, so position
        // 0 reads "1".
        val tabConfig = { tab: TabLayout.Tab, position: Int ->
            val tabs = binding.questionIndex
            val item = LayoutInflater.from(tabs.context)
                .inflate(R.layout.wuniu_question_search_index_item, tabs, false) as ShadowButton
            item.layoutParams = ViewGroup.LayoutParams(DisplayUtils.dpToPx(62f), DisplayUtils.dpToPx(33f))
            item.text = (position + 1).toString()
            tab.customView = item
        }
        // A selected tab gets the "结果" prefix plus its number and black shadow with white text;
        // when deselected it goes back to the bare number, so position 2 toggles between "结果3" and
        // "3".
        val onFocusChange = { tab: TabLayout.Tab, focus: Boolean ->
            val button = tab.customView as ShadowButton
            if (focus) {
                button.text = "结果" + (tab.position + 1)
                button.setShadowColor(Color.BLACK)
                button.setTextColor(Color.WHITE)
            } else {
                button.text = (tab.position + 1).toString()
                button.setShadowColor(-856295431)
                button.setTextColor(-5786940)
            }
        }
        val mediator = TabLayoutMediator(
            binding.questionIndex,
            binding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy(tabConfig)
        )
        binding.questionIndex.addOnTabSelectedListener(TabFocusListener(onFocusChange))
        // Attaching makes the mediator build one tab per pager page through tabConfig, and it
        // rebuilds them when the adapter's data changes.
        mediator.attach()

        // Moves the tab strip's indicator to the pager's current page with no partial offset.
        binding.questionIndex.setScrollPosition(binding.viewPager.currentItem, 0f, true)
    }

    private fun initEmptyLayout() {
        binding.emptyView.apply {
            root.setOnClickListener(SearchClickListener())
            subTitleView.text = "暂无结果"
            titleView.visibility = View.GONE
            subTitleView.visibility = View.VISIBLE
        }
    }

    // Called with the decoded image; a remote image is stored locally before it is searched.
    fun loadImage(bitmap: Bitmap) {
        lifecycleScope.launch {
            // Only values starting with "http" (which includes "https") are saved first; any other
            // value is taken as a local path and uploaded as it is.
            if (image.startsWith("http")) {
                withContext(Dispatchers.IO) { saveBitmap(bitmap) }
            }
            search()
        }
    }

    private suspend fun saveBitmap(bitmap: Bitmap) {
        // find path: the app's folder on external storage when mounted, else the internal files dir
        val storage = StoragePaths.getInstance()
        val baseDir = if ("mounted".equals(Environment.getExternalStorageState(), ignoreCase = true)) {
            // The external directory is computed once and cached on the shared StoragePaths
            // instance, so later calls reuse it.
            if (storage.externalAppDir == null) {
                val absolutePath = Environment.getExternalStorageDirectory().absolutePath
                storage.externalAppDir =
                    File(absolutePath + "/Android/data/" + BaseRuntime.getRuntime().application.packageName)
            }
            storage.externalAppDir
        } else {
            BaseRuntime.getRuntime().application.applicationContext.filesDir
        }
        val dir = "$baseDir/bitmap_compress"
        File(dir).apply {
            if(!exists()) {
                mkdirs()
            } else if (isFile) {
                delete()
                mkdirs()
            }
        }
        // The millisecond timestamp gives each saved image its own name.
        tempImagePath = "$dir/search_tmp_${System.currentTimeMillis()}"
        // save
        FileOutputStream(tempImagePath)
            .use { out ->
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    out
                )
            }
        // From here on image names the local JPEG, which searchImage opens with File(image).
        image = tempImagePath!!
    }

    private fun search() {
        // invokeOnCompletion runs on success, failure or cancellation, so the loading dialog is
        // dismissed in every case.
        lifecycleScope.launch(CoroutineConfig.handler) {
            withContext(Dispatchers.IO) {
                searchImage()
            }
        }.invokeOnCompletion {
            dialogManager.dismissLoading()
        }
    }

    private suspend fun searchImage() {
        // upload the image as multipart form data
        val file = File(image)
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "file",
                file.name,
                RequestBody.create("image/*".toMediaTypeOrNull(), file)
        ).build()
        val results = SearchApi.instance.searchByPicture(requestBody, 5, 7012).awaitBody<ImageSearchResult>()
        searchResults.apply {
            clear()
            // A null searchList becomes an empty list, which leads updateSearchResults to show the
            // empty view.
            addAll(results.searchList ?: emptyList())
        }
        // Runs only after the upload has returned, so the temporary file exists for the whole
        // request.
        if (!StringUtils.isEmpty(tempImagePath)) {
            FileUtils.delete(FileUtils.getFileByPath(tempImagePath))
            tempImagePath = null
        }
        // searchImage runs on the IO dispatcher, so adapter and view changes are posted to the
        // main thread.
        runOnUiThread {
            updateSearchResults()
        }
    }

    private fun updateSearchResults() {
        adapter.items = searchResults
        // A full data-set change redraws every page, and through the mediator the numbered tabs
        // too.
        adapter.notifyDataSetChanged()
        // The empty container and the empty view are toggled together: both visible when there are
        // no results, both gone otherwise.
        binding.emptyContainer.visibility = if (searchResults.isEmpty()) View.VISIBLE else View.GONE
        binding.emptyView.root.visibility =
            if (searchResults.isEmpty()) View.VISIBLE else View.GONE
    }

}
