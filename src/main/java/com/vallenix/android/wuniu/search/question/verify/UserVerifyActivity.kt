/*
 * Parental verification screen that collects a name and an ID number and checks them with the
 * server. One text watcher keeps the submit button enabled only while both fields look valid.
 * Submitting sends both values to verifyAdult. When parentalModel comes back as 1, it writes the
 * same per-user flag that ParentalVerifyLogic.isParental reads and returns RESULT_OK. The activity
 * closes after any answer the server sends.
 */
package com.vallenix.android.wuniu.search.question.verify

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.common.util.RegUtils
import com.vallenix.android.retrofit.extension.await
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.wuniu.search.question.UserVerifyInfo
import com.vallenix.android.wuniu.search.question.databinding.WuniuQuestionUserVerifyActivityBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlinx.coroutines.launch

import unnamed.ColorIds
import unnamed.PrefsCache
import unnamed.QuestionApi
import unnamed.SearchQuestionDrawables
import unnamed.CoroutineConfig

@Route("/question/user/verify")
class UserVerifyActivity : BaseActivity() {

    @ViewBinding
    lateinit var binding: WuniuQuestionUserVerifyActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both fields start empty, and the watcher only runs on edits, so the button must be
        // disabled here first.
        updateConfirmButton(false)
        val span1 = SpanUtils.with(binding.tip1)
        span1.appendImage(SearchQuestionDrawables.wuniu_question_user_verify_tip_num_1, SpanUtils.ALIGN_CENTER)
        // A gap of 10 between the number image and the tip text.
        span1.appendSpace(10)
        span1.append("为积极相应国家双减政策，鼓励学生独立思考，搜题结果需要在家长的同意和监督下使用。因此，我们需要家长完整实名认证判断是否为成年人，未完成验证会影响题功能的使用，但是不影响其他功能使用。")
        binding.tip1.text = span1.create()

        val span2 = SpanUtils.with(binding.tip2)
        span2.appendImage(SearchQuestionDrawables.wuniu_question_user_verify_tip_num_2, SpanUtils.ALIGN_CENTER)
        span2.appendSpace(10)
        span2.append("填写即代表同意授权使用个人信息。家长验证由公安系统完成，数据仅用于判断是否为成年人，不会用于其他功能，不会存储或作为其它数据使用。")
        binding.tip2.text = span2.create()

        // Both fields share this watcher, so each edit checks both fields again. A name needs at
        // least 2 characters, and the ID number must match ID_CARD_NUM in full.
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton(
                    binding.name.text.length >= 2 && !TextUtils.isEmpty(binding.idNumber.text) && RegUtils.ID_CARD_NUM.matcher(
                        binding.idNumber.text
                    ).matches()
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        binding.name.addTextChangedListener(textWatcher)
        binding.idNumber.addTextChangedListener(textWatcher)

        binding.submit.setOnClickListener { view ->
            val name = binding.name.text.toString()
            val idNumber = binding.idNumber.text.toString()
            // If the request throws, the also block never runs, so the screen stays open and no
            // result is set.
            lifecycleScope.launch(CoroutineConfig.handler) {
                QuestionApi.verifyAdult(UserVerifyInfo(name, idNumber)).await()
                    .also { userModel ->
                        if (userModel.parentalModel == 1) {
                            // Stored under the current user's key, so later isParental calls
                            // return true without asking the server.
                            PrefsCache.write("user.parental", ParentalVerifyLogic.getVerifiedKey(), true)
                            // Set only on success; any other exit leaves the caller with the
                            // default cancelled result.
                            setResult(Activity.RESULT_OK)
                        } else {
                            ToastUtils.showShort("验证不通过，请确认信息")
                        }
                        // Also reached after a rejection, so the user must reopen the screen to
                        // try again.
                        finish()
                    }
            }
            // Runs as soon as the request is launched, without waiting for its answer.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Enabled uses a green shadow with dark text, and disabled uses a hint-coloured shadow with
     * white text.
     */
    private fun updateConfirmButton(enable: Boolean) {
        val submit = binding.submit
        submit.isEnabled = enable
        val res = submit.resources
        submit.setShadowColor(
            res.getColor(if (enable) ColorIds.wuniu_green else ColorIds.wuniu_hint)
        )
        submit.setTextColor(
            res.getColor(if (enable) ColorIds.wuniu_dark else ColorIds.wuniu_white)
        )
    }
}
