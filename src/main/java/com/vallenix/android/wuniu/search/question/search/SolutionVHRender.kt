package com.vallenix.android.wuniu.search.question.search

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.wuniu.common.user.UserLogic
import com.vallenix.android.wuniu.search.question.databinding.WuniuQuestionSearchSolutionSolutionItemBinding
import com.vallenix.android.wuniu.search.question.verify.ParentalVerifyLogic
import unnamed.BindingViewHolder
import unnamed.UrlRequest
import unnamed.ViewUtils
import unnamed.PageHelper

/**
 * When the parental check passes, the solution shows at once; otherwise a verify container covers
 * it until verification returns.
 */
suspend fun LifecycleOwner.renderVerifyState(
    viewHolder: BindingViewHolder,
    ubb: String,
    resultLauncher: PageHelper
) {
    val isParental = ParentalVerifyLogic.isParental(lifecycleScope)
    // Both branches share this, so a successful verification reveals the solution the same way as
    // an immediate pass.
    val renderAfterVerified: () -> Unit = {
        with (viewHolder.binding as WuniuQuestionSearchSolutionSolutionItemBinding) {
            solutionUbb.visibility = View.VISIBLE
            userVerifyContainer.visibility = View.GONE
            solutionUbb.setUbb(ubb)
        }
    }

    if (isParental) {
        renderAfterVerified()
    } else {
        with (viewHolder.binding as WuniuQuestionSearchSolutionSolutionItemBinding) {
            userVerifyContainer.visibility = View.VISIBLE
            solutionUbb.visibility = View.GONE
            // Opens the verify page; the solution is shown once it returns RESULT_OK
            userVerifyContainer.setOnClickListener {
                // If the view's activity is not an FbActivity, the click does nothing.
                val activity = ViewUtils.getActivity(root) as? FbActivity
                if (activity != null) {
                    // The verify page opens only after the login check completes.
                    UserLogic.ensureLogin(activity) {
                        val request = UrlRequest.Builder().apply {
                            url = "/question/user/verify"
                        }.build()
                        resultLauncher.open(root.context, request) { result ->
                            if (result.resultCode == Activity.RESULT_OK) {
                                renderAfterVerified()
                            }
                        }
                    }
                }
            }
            // The ubb is loaded while hidden; renderAfterVerified sets it again when it shows the
            // solution.
            solutionUbb.setUbb(ubb)
        }
    }
}
