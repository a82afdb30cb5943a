/*
 * Shows the solution for one search question. The question JSON from the fragment arguments is
 * parsed, and a cold flow that fetches that item's solution is built from it. A SolutionComponent
 * then collects the flow and inflates its layout into the bare FrameLayout that this fragment
 * returns as its view.
 */
package com.vallenix.android.wuniu.search.question.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.vallenix.android.common.fragment.FbFragment
import com.vallenix.android.retrofit.extension.await
import com.vallenix.android.wuniu.search.question.SearchQuestionItem
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import kotlinx.coroutines.flow.flow
import okio.Buffer
import unnamed.MoshiHolder
import unnamed.QuestionApi

class QuestionFragment: FbFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FrameLayout(inflater.context)
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes the text "null" here, and the nullable adapter parses that to
        // a null item rather than throwing.
        val itemJsonString = arguments?.getCharSequence("question").toString()
        val moshi: Moshi = MoshiHolder.moshi
        val buffer = Buffer().writeUtf8(itemJsonString)
        // Unparsable input leaves the item null
        val item = try {
            moshi.adapter<SearchQuestionItem?>().fromJson(buffer)
        } catch (e: Throwable) {
            null
        }
        // Nothing runs until the flow is collected. With a null item, collection throws
        // NullPointerException before any request is made.
        val questionLoader = flow {
            val checkInfo = item!!.encodeCheckInfo
            emit(QuestionApi.getSolution(checkInfo, "ubb").await())
        }
        val solutionComponent = SolutionComponent(this, uiHelper, questionLoader)
        solutionComponent.bind(view as ViewGroup)
    }
}
