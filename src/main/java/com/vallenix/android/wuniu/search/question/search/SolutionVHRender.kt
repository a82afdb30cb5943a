/*
 * Decides for each solution row whether its content is shown at once or hidden behind a verify
 * overlay, based on the parental check. It also handles a tap on that overlay. renderVerifyState
 * holds the reveal step as a closure and hands it to the click listener. After login and a
 * successful return from the verify page, the listener runs it to swap the overlay for the
 * content.
 */
package com.vallenix.android.wuniu.search.question.search

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.wuniu.common.user.UserLogic
import com.vallenix.android.wuniu.search.question.databinding.WuniuQuestionSearchSolutionSolutionItemBinding
import com.vallenix.android.wuniu.search.question.verify.ParentalVerifyLogic
import unnamed.BindingViewHolder
import unnamed.UrlRequest
import unnamed.PageHelper

suspend fun LifecycleOwner.renderVerifyState(
    viewHolder: BindingViewHolder<*>,
    ubb: String,
    resultLauncher: PageHelper
) {
    // Suspends until the parental check answers.
    val isParental = ParentalVerifyLogic.isParental(lifecycleScope)
    // This closure and the else branch both cast the holder's binding to the solution item
    // binding, so any other holder type fails with ClassCastException.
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
            userVerifyContainer.setOnClickListener(SolutionItemClickListener(resultLauncher, this, renderAfterVerified))
            // The hidden view is filled now as well, so its content is already set before any
            // reveal.
            solutionUbb.setUbb(ubb)
        }
    }
}

/**
 * A tap on the verify overlay of a hidden solution: after the login check, the verify page opens,
 * and action runs when it returns RESULT_OK.
 */
fun onVerifyClick(
    binding: WuniuQuestionSearchSolutionSolutionItemBinding,
    resultLauncher: PageHelper,
    action: () -> Unit,
    view: View
) {
    with (binding) {
                // If the context does not resolve to an FbActivity, the tap does nothing.
                val activity = ActivityUtils.getActivityByContext(root.context) as? FbActivity
                if (activity != null) {
                    UserLogic.requireLogin(activity) {
                        val request = UrlRequest.Builder().apply {
                            url = "/question/user/verify"
                        }.build()
                        resultLauncher.open(root.context, request) { result ->
                            if (result.resultCode == Activity.RESULT_OK) {
                                action()
                            }
                        }
                    }
                }
    }
}
